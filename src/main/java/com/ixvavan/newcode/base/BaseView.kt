package com.ixvavan.newcode.base

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.manager.error.NetworkingError

/**
 * What every screen offers its presenter. Screens are activities or fragments, so each view is also
 * the LifecycleOwner that its LifecycleAwarePresenter watches.
 */
interface BaseView<P> : LifecycleOwner {
    fun showProgress()
    fun hideProgress()
    fun showMessage(msg: Any)
    fun showError(error: NetworkingError)
    fun showSessionExpiredDialog()
}
