/*
 * Mutable row for a sound choice list, holding its code and whether it is currently selected.
 */
package com.ixvavan.newcode.ui.notification.model

data class SoundsModel(
    var soundName: Int,
    var soundCode: String = "",
    var isSelected: Boolean = false
)
