/*
 * Shows the signed-in driver's profile inside the dashboard and opens a separate screen for each
 * profile row. On view creation it builds the presenter from the shared DependenciesProvider,
 * fills the header, and fills the driver's photo, name, phone, app version and optional rows from
 * the provider's cached data. It then attaches the click handlers. Each onResume asks the
 * presenter for driver details, and the view contract's setData callback refreshes the provider
 * and re-binds the same fields. Sign-out is confirmed in a dialog and handed to the presenter; the
 * onLogout callback resets preferences and restarts at the login screen.
 */
package com.ixvavan.newcode.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseFragment
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.FragmentProfileBinding
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.balance.MyBalanceActivity
import com.ixvavan.newcode.ui.changepassword.ChangePasswordActivity
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.earning.MyEarningActivity
import com.ixvavan.newcode.ui.editprofile.EditProfileActivity
import com.ixvavan.newcode.ui.faq.FaqActivity
import com.ixvavan.newcode.ui.history.OrderHistoryActivity
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.ui.notification.NotificationSoundActivity
import com.ixvavan.newcode.ui.profile.pages.PagesActivity
import com.ixvavan.newcode.ui.profile.theme.ThemeBottomSheet
import com.ixvavan.newcode.ui.selectLanguage.SelectLanguageActivity
import com.ixvavan.newcode.ui.support.chat.SupportChatActivity
import com.ixvavan.newcode.ui.webView.WebViewActivity
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.visible

class ProfileFragment : BaseFragment(), ProfileContract.ProfileView {
    /**
     * Set in initDependency; used by onResume, the sign-out dialog and setData, so initDependency
     * must run before any of them.
     */
    private lateinit var mPresenter: ProfileContract.ProfilePresenter
    /**
     * Source of the cached driver details and settings that setDriverData reads; refresh() reloads
     * that cache.
     */
    private lateinit var mProvider: DependenciesProvider
    /**
     * Assigned in onCreateView, so every view access here assumes onCreateView has already run.
     */
    private lateinit var mBinding: FragmentProfileBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom navigation item 1 is selected only when the host is a DashboardActivity; any
        // other host skips this step.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).selectBottomNavigation(1)
        }
        // Must come before setDriverData and setListener, which read mProvider and mPresenter.
        initDependency()
        iniHeader()
        setDriverData()
        setListener()

    }

    private fun initDependency() {
        mProvider = DependenciesProvider.getInstance()
        mPresenter = ProfilePresenter(this, mProvider)
    }

    private fun iniHeader() {
        mBinding.layoutProfileHeader.imageViewBack.gone()
        mBinding.layoutProfileHeader.textViewTitle.text = getString(R.string.profile)
        // The language row is hidden here even though setListener still attaches a handler to it.
        mBinding.linearProfileSelectLanguage.gone()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including the first one after onViewCreated, so the
        // details are requested again each time.
        mPresenter.getDriverDetails()
    }

    private fun setDriverData() {
        val requestOptions =
            RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop())
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)
        // Any exception is swallowed, including a failed cast when the host is not a
        // DashboardActivity, so the text fields below are still filled; a null image URL falls
        // back to an empty string.
        try {
            Glide.with(activity as DashboardActivity)
                .load(mProvider.getDriverDetails()?.profileimage ?: "")
                .apply(requestOptions).into(mBinding.imageProfileDriverDP)
        } catch (_: Exception) {
        }

        // Each part goes through checkStringValue with an empty default, and the two are joined by
        // one space, so the space stays even if a part comes out empty.
        mBinding.tvProfileDriverName.text =
            "${checkStringValue(mProvider.getDriverDetails()?.firstname, "")} ${
                checkStringValue(
                    mProvider.getDriverDetails()?.lastname,
                    ""
                )
            }"
        // The country code and the number are joined with no separator.
        mBinding.tvProfileDriverMobileNo.text =
            "${checkStringValue(mProvider.getDriverDetails()?.country_code, "")}${
                checkStringValue(
                    mProvider.getDriverDetails()?.contactno,
                    ""
                )
            }"

        // Reads this app's own package info to show its versionName; a lookup failure is only
        // logged and leaves the version text as it was.
        try {
            val pInfo =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pInfo.versionName
            mBinding.tvVersion.text = resources.getString(R.string.version, version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The pages row is shown only when static_pages is non-null and non-empty and at least one
        // page has display_in.driver equal to "1". For example, driver flags "0" and "1" show the
        // row, and all "0" flags hide it.
        if (mProvider.getSettingModel()?.static_pages != null && mProvider.getSettingModel()?.static_pages?.isNotEmpty() == true) {
            if (mProvider.getSettingModel()?.static_pages!!.filter { checkStringValue(it.display_in?.driver, "") == "1"}.isNotEmpty()) {
                mBinding.linearProfilePages.visible()
            } else {
                mBinding.linearProfilePages.gone()
            }
        } else {
            mBinding.linearProfilePages.gone()
        }
        // Case-insensitive match, so "Active" or "ACTIVE" also shows the chat row; any other value
        // hides it.
        if (checkStringValue(mProvider.getSettingModel()!!.client_chat_status,"").equals("active", true)){
            mBinding.linearProfileChat.visible()
        }else{
            mBinding.linearProfileChat.gone()
        }

    }


    private fun setListener() {
        mBinding.linearProfileSelectLanguage.setSafeOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, SelectLanguageActivity::class.java)
            // On API 16 and above, the overload with an options bundle is used with null options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A negative request code starts the activity without asking for a result.
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.txtEditProfile.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, EditProfileActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileHistory.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, OrderHistoryActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileBalance.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, MyBalanceActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileEarning.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, MyEarningActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        // Unlike the other rows, this one uses request code 1, the code that onActivityResult
        // pairs with RESULT_OK to trigger logout.
        mBinding.linearProfileChangePass.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, ChangePasswordActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, 1, null)
            } else {
                hostActivity.startActivityForResult(intent, 1)
            }
        }
        mBinding.linearProfilePages.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, PagesActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileFAQ.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, FaqActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileNotification.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, NotificationSoundActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }
        mBinding.linearProfileChat.setOnClickListener {
            val hostActivity = activity!!
            val intent = Intent(hostActivity, SupportChatActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hostActivity.startActivityForResult(intent, -1, null)
            } else {
                hostActivity.startActivityForResult(intent, -1)
            }
        }


        // Sign-out needs confirmation: the positive button hands logout to the presenter, and the
        // cancel button does nothing.
        mBinding.linearProfileSignout.setSafeOnClickListener {
            requireContext().showDialog(getString(R.string.log_out_msg), getString(R.string.sign_out),
                getString(R.string.sign_out), { dialogInterface: DialogInterface, _: Int ->
                    mPresenter.logOut(requireContext())
                }, getString(R.string.cancel),
                { dialogInterface: DialogInterface, _: Int ->
                })
        }
        mBinding.linearProfileThemeOptions.setSafeOnClickListener {
            openDialogForTheam()
        }

    }
    /**
     * Contract callback: refreshes the provider's cache first so that setDriverData binds the
     * newest values.
     */
    override fun setData() {
        mProvider.refresh()
        setDriverData()
    }

    /**
     * Stops the dashboard's location updates, clears preferences, restores the language default
     * and the first-open flag, reloads the provider, opens login, and finishes the whole task.
     */
    override fun onLogout() {
        (activity as DashboardActivity).stopLocationUpdateService()
         SharedPref.clearAll()
        // Saved after clearAll, so clearAll does not erase it.
        SharedPref.save(
            "user_language", AppUtils.DEFAULT_LANGUAGE
        )

        SharedPref.save("user_app_open_first_time", false)
        // Reloads the provider after the wipe so that its cached data matches the cleared
        // preferences.
        mProvider.refresh()
        val hostActivity = activity!!
        val intent = Intent(hostActivity, LogInActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hostActivity.startActivityForResult(intent, -1, null)
        } else {
            hostActivity.startActivityForResult(intent, -1)
        }
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // login cannot return to the dashboard.
        activity!!.finishAffinity()
    }

    /**
     * The bottom sheet's listener reports the chosen theme code, and the host DashboardActivity
     * then applies it.
     */
    private fun openDialogForTheam() {
        ThemeBottomSheet(object : ThemeBottomSheet.OnCancelListener {
            override fun onCancel(themeCode: Int) {
                // The theme code is saved before changeUIMode is called, so the activity reads the
                // new value.
                SharedPref.save("ui_mode",themeCode)
                (activity as DashboardActivity).changeUIMode()
            }
        }).show(childFragmentManager, "theam")
    }

    /**
     * Starts WebViewActivity with a "title" extra resolved from the given string resource and a
     * "url" extra passed through as given.
     */
    private fun openWebView(stTitle: Int, stURL: String) {
        val hostActivity = activity!!
        val intent = Intent(hostActivity, WebViewActivity::class.java).apply {
            putExtra("title", resources.getString(stTitle))
            putExtra("url", stURL)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hostActivity.startActivityForResult(intent, -1, null)
        } else {
            hostActivity.startActivityForResult(intent, -1)
        }
    }

    /**
     * Only request code 1 with RESULT_OK, the code used by the change-password row, leads to
     * logout; all other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onLogout()
        }
    }
}
