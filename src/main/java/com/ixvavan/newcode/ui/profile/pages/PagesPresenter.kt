/*
 * Pages presenter with no requests of its own. The view must also be a LifecycleOwner, because the
 * cast throws otherwise.
 */
package com.ixvavan.newcode.ui.profile.pages

import androidx.lifecycle.LifecycleOwner
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.provider.DependenciesProvider

class PagesPresenter(view: PagesContract.PagesView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<PagesContract.PagesView>(view as LifecycleOwner),
    PagesContract.PagesPresenter
