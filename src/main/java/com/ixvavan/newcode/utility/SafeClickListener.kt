package com.ixvavan.newcode.utility

import android.os.SystemClock
import android.view.View

/**
 * Ignores a second tap that comes within the interval of the last handled one.
 */
class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (lastTimeClicked != 0L && SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
