/*
 * Pairs a profile presenter that fetches driver details and logs out with a view that refreshes
 * its data or completes logout.
 */
package com.ixvavan.newcode.ui.profile

import android.content.Context

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView

interface ProfileContract {
    interface ProfilePresenter:BasePresenter {
        fun getDriverDetails()
        fun logOut(context: Context)
    }

    interface ProfileView:BaseView<ProfilePresenter> {
        fun setData()
        fun onLogout()
    }
}
