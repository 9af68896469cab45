/*
 * Extends the Google Maps SupportMapFragment so that touches on the map notify a listener.
 * onCreateView adds a transparent, full-size TouchableWrapper on top of the map view. Its
 * dispatchTouchEvent calls the listener, then passes the event on, so map gestures keep working.
 * setListener must be called before the user first touches the map, because the wrapper reads
 * mListener with !!.
 */
package com.ixvavan.newcode.customs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class MySupportMapFragment : SupportMapFragment() {
    private var mListener: OnTouchListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout: View = super.onCreateView(inflater, parent, savedInstanceState)
        var frameLayout: TouchableWrapper? = null
        val context = context
        // The wrapper is created only when the fragment has a context.
        if (context != null) {
            frameLayout = TouchableWrapper(context)
        }
        // Added last, the overlay sits above the map and sees touches first.
        frameLayout?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        (layout as ViewGroup).addView(frameLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }

    fun setListener(listener: OnTouchListener) {
        mListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Only press and release are reported, so one tap calls onTouch twice; moves are
                // not reported.
                MotionEvent.ACTION_DOWN -> mListener!!.onTouch()
                MotionEvent.ACTION_UP -> mListener!!.onTouch()
            }
            // Returning the parent's result keeps events flowing to the map beneath.
            return super.dispatchTouchEvent(event)
        }
    }
}
