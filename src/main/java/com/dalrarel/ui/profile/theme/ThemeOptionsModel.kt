/*
 * Holds one theme choice: its label, numeric code and a mutable selection flag.
 */
package com.dalrarel.ui.profile.theme

data class ThemeOptionsModel(val title: String,
                             val code: Int,
                             var isSelected: Boolean)
