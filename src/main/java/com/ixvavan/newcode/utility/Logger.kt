/*
 * Writes error messages to the platform log under one fixed tag.
 */
package com.ixvavan.newcode.utility

import android.util.Log

object Logger {
    private const val TAG = "NewCode"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
