/*
 * Callback for a tapped list item, passing its position and its model.
 */
package com.ixvavan.newcode.commonclass

interface OnItemClick<T> {
    fun onItemClick(position: Int, model: T)
}
