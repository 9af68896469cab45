/*
 * Hosts the dashboard: one container shows either the order fragment or the profile fragment,
 * picked from the bottom navigation, and a bound DriverAppService starts location updates once its
 * binder arrives. onCreate binds the service, builds the presenter, and opens either the order
 * fragment or the tab that onConfigurationChanged saved in AppUtils before recreating. It then
 * resets that saved tab to -1. Permission and activity results are passed on to whichever of the
 * two fragments is shown. Back on the order fragment goes through doubleTapToExit instead of the
 * default handling.
 */
package com.ixvavan.newcode.ui.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityDashboardBinding
import com.ixvavan.newcode.pref.PREF_UI_MODE
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.service.DriverAppService
import com.ixvavan.newcode.ui.order.OrderFragment
import com.ixvavan.newcode.ui.profile.ProfileFragment
import com.ixvavan.newcode.utility.invisible
import com.ixvavan.newcode.utility.visible

class DashboardActivity : BaseActivity(), DashboardContract.DashboardView {

    /**
     * Null until onServiceConnected runs, so updateServiceData and stopLocationUpdateService do
     * nothing through their safe calls before the service is bound.
     */
    var mServiceBinder: DriverAppService.DriverServiceBinder? = null
    lateinit var mBinding: ActivityDashboardBinding
    lateinit var mPresenter: DashboardContract.DashboardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        // Binding is asynchronous, so location updates start in the connection callback, not here.
        // BIND_AUTO_CREATE creates the service if it is not running, and the binding holds until
        // onDestroy unbinds it.
        bindService(
            Intent(this, DriverAppService::class.java),
            mServiceConnection,
            Context.BIND_AUTO_CREATE
        )

        initDependency()
        listeners()
    }

    /**
     * The property is set up when the activity is constructed, so it is ready when onCreate passes
     * it to bindService, even though it is declared below onCreate.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast throws if the service returns any binder other than DriverServiceBinder.
            mServiceBinder = service as DriverAppService.DriverServiceBinder
            //call start location
            mServiceBinder?.onStartLocationUpdate()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun updateServiceData() {
        mServiceBinder?.onOffStatus()
    }

    fun stopLocationUpdateService() {
        mServiceBinder?.onStopLocationUpdate()
    }


    private fun initDependency() {
        mPresenter = DashboardPresenter(this, DependenciesProvider.getInstance())
        // -1 means no tab was saved. onConfigurationChanged stores 0 or 1 just before recreate, so
        // a plain launch opens the order tab and a recreate restores the saved one.
        if (AppUtils.getCurrentFragmentState() == -1) {
            openOrderFragment()
        } else {
            openCurrentFragment()
            // The saved tab is cleared after use so that a later fresh create falls back to the
            // order tab.
            AppUtils.setCurrentFragmentState(-1)
        }
    }

    private fun openOrderFragment() {
        replaceFragment(R.id.dashboardContainer, OrderFragment())
    }

    private fun listeners() {
        // Each tap builds a new fragment instance, even when the tapped tab is already shown.
        // Returning false for any other item id leaves the selection unchanged.
        mBinding.bottomNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.tab_home -> {
                    openOrderFragment()
                    true
                }
                R.id.tab_profile -> {
                    replaceFragment(R.id.dashboardContainer, ProfileFragment())
                    true
                }
                else -> false
            }

        }
    }

    override fun onBackPressed() {
        val deliveryFragment =
            supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        // Only the order fragment uses the double-tap exit. Profile or an empty container gets the
        // default back handling.
        if (deliveryFragment is OrderFragment) {
            doubleTapToExit()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // onCreate always binds, so the connection is unbound whether or not a binder arrived.
        unbindService(mServiceConnection)
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        // Both checks smart-cast to Fragment, so the call compiles for either type. Any other
        // fragment, or an empty container, falls through to the default handling.
        if (currentFragment is OrderFragment || currentFragment is ProfileFragment) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        if (currentFragment is OrderFragment || currentFragment is ProfileFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 0 checks the home item and shows the first indicator; 1 checks profile and shows the second.
     * Any other id leaves the bar and indicators as they are.
     */
    fun selectBottomNavigation(id: Int) {
        when (id) {
            0 -> {
                mBinding.bottomNavigation.menu.findItem(R.id.tab_home).isChecked = true
                mBinding.bottomIndicator1.visible()
                mBinding.bottomIndicator2.invisible()
            }
            1 -> {
                mBinding.bottomNavigation.menu.findItem(R.id.tab_profile).isChecked = true
                mBinding.bottomIndicator1.invisible()
                mBinding.bottomIndicator2.visible()
            }

        }
    }


    /**
     * The hosted fragment is removed and its tab is saved in AppUtils for openCurrentFragment:
     * OrderFragment is 0, ProfileFragment is 1, and anything else, including an empty container,
     * is 0. The manifest hands uiMode changes here; the activity is then created again with the
     * new theme, and initDependency opens the saved tab.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.dashboardContainer)
        if (currentFragment != null)
            supportFragmentManager.beginTransaction().remove(
                supportFragmentManager.findFragmentById(R.id.dashboardContainer)!!
            ).commit()

        AppUtils.setCurrentFragmentState(
            when (currentFragment) {
                is OrderFragment -> 0
                is ProfileFragment -> 1
                else -> 0
            }

        )
        recreate()
    }

    /**
     * ui_mode -1, 1 and 2 are AppCompat's follow-system, light and dark night modes.
     */
    fun changeUIMode() {
        // When nothing is stored under PREF_UI_MODE, the default -1 is passed.
        AppCompatDelegate.setDefaultNightMode(SharedPref.get(PREF_UI_MODE, -1))
    }

    /**
     * For a saved 1, the order fragment is put in first and then replaced by the profile fragment,
     * so the profile fragment is what the container ends up showing. Any value other than 0 or 1
     * opens nothing.
     */
    fun openCurrentFragment() {
        when (AppUtils.getCurrentFragmentState()) {

            0 -> {
                replaceFragment(R.id.dashboardContainer, OrderFragment())
            }

            1 -> {
                replaceFragment(R.id.dashboardContainer, OrderFragment())
                replaceFragment(R.id.dashboardContainer, ProfileFragment())
            }

        }
    }
}
