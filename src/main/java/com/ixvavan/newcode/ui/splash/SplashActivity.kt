/*
 * Runs the splash screen's startup sequence. After a one-second delay it asks the presenter for
 * server settings. The response either blocks the app with a system-unavailable dialog, or stores
 * currency and country code and asks Google Play about updates. Update outcomes lead to the in-app
 * update screen, a Play Store prompt, an install prompt or the app flow. The app flow shows a
 * one-time location disclosure, asks for location and, on newer platforms, notification
 * permission, and then opens the dashboard or the login screen. The flags isSettingReceived and
 * isDiscardUpdate are shared by onResume, the settings callback and onActivityResult, so that
 * repeated resumes don't restart the sequence.
 */
package com.ixvavan.newcode.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.utility.Logger
import com.ixvavan.newcode.utility.PermissionManager
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.showPermissionsDialog
import com.yariksoffice.lingver.Lingver
import org.apache.commons.text.StringEscapeUtils
import permissions.dispatcher.PermissionRequest

/**
 * Acts as the view for SplashPresenter, which is handed this activity in instantiateDependencies.
 */
class SplashActivity : BaseActivity(), SplashContract.SplashView {
    private lateinit var presenter: SplashContract.SplashPresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Set true only when the update screen returns RESULT_CANCELED. After that, init skips the
     * settings call and either leaves the latest-version alert in charge (immediate updates) or
     * goes straight to the app flow.
     */
    private var isDiscardUpdate: Boolean = false
    /**
     * Set true once settings arrive. It is reset to false where the flow must start over: after an
     * update succeeds or fails, and when the user is sent to system settings for location.
     */
    private var isSettingReceived: Boolean = false

    companion object {
        /**
         * Runs once when the class is initialised, before any instance inflates its layout, so
         * vector drawables referenced from resources load through AppCompat.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The presenter must exist before onResume, which calls init and may post
        // presenter.callSetting.
        instantiateDependencies()
    }


    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = SplashPresenter(this, dependenciesProvider)
    }

    /**
     * Runs on every onResume, so it must stop early once the settings have started the flow (a
     * permission prompt or the update screen also pauses and resumes this screen) or an update
     * prompt was dismissed. Until the settings arrive, each onResume asks for them again.
     */
    private fun init() {
        if (isSettingReceived) return
        if (isDiscardUpdate && updateType == AppUpdateType.IMMEDIATE)
            return

        if (isDiscardUpdate) {
            goToAppFlow()
            return
        }
        // Posted to the main thread's looper, so the settings request starts at least a second
        // after the splash layout is shown.
        Handler().postDelayed({ presenter.callSetting() }, 1000)
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    override fun onBackPressed() {
        doubleTapToExit()
    }

    override fun getResponseSetting(model: SettingModel) {
        // Marked first, so an onResume caused by the dialogs or the update screen below doesn't
        // request the settings again.
        isSettingReceived = true
        // Created here because checkForUpdateAvailable and checkUpdateIsPendingToInstall both read
        // it later.
        appUpdateManager = AppUpdateManagerFactory.create(this@SplashActivity)
        // A value of "0", compared ignoring case, stops the app. The dialog can't be dismissed,
        // and its OK button closes every activity in the task.
        if (model.settings.is_system_available.equals("0", true)) {
            showDialog(
                message = checkStringValue(model.settings.not_available_reason, "System Not available"),
                positiveButtonText = "OK",
                positiveButtonClick = { _, _ ->
                    finishAffinity()

                },
                dialogCancelable = false
            )
        } else {
            // The currency text is HTML-unescaped first, so for example "&euro;" becomes "€". Each
            // value is passed to checkStringValue with a string resource as its second argument.
            AppUtils.stCurrency = checkStringValue(StringEscapeUtils.unescapeHtml3(model.settings.currency), getString(R.string.currency))
            AppUtils.stCountryCode = checkStringValue(model.settings.country_code, getString(R.string.countryCode))
            // A throw while starting the update check sends the user on to the app flow instead of
            // halting startup.
            try {
                checkForUpdateAvailable()
            } catch (e: Exception) {
                e.printStackTrace()
                goToAppFlow()
            }

        }
    }

    /** Function For check for update is available or not **/
    private fun checkForUpdateAvailable() {
        // The info arrives asynchronously, and either the success or the failure listener
        // continues the flow.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (((appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE) ||
                        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
                appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                startUpdate(this, appUpdateInfo, updateType, APP_UPDATE_CODE)
            } else {
                Logger.e("Available Version Code " + appUpdateInfo.availableVersionCode())
                val updateVersion = appUpdateInfo.availableVersionCode()
                // With no update to launch, a differing version code (say appVersionCode 12,
                // available 13) goes through the pending-install check, while equal codes go
                // straight on.
                if (appVersionCode != updateVersion) {
                    checkUpdateIsPendingToInstall()
                } else {
                    goToAppFlow()
                }
            }
        }.addOnFailureListener {
            // A failed update query doesn't block startup.
            goToAppFlow()
        }
    }

    /**
     * Shown when an immediate update is cancelled or fails. Its positive button opens this app's
     * Play Store page and closes every activity in the task.
     */
    private fun showOpenLatestVersionAlert() {
        showDialog(
            message = resources.getString(R.string.Update_version_message),
            title = resources.getString(R.string.New_Version_available),
            positiveButtonText = resources.getString(R.string.Update_Now),
            positiveButtonClick = { _, _ ->
                val appPackageName = packageName
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName&hl=it")
                )
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(playStoreIntent)
                finishAffinity()
            }
        )
    }


    /** Function For go to app flow **/
    private fun goToAppFlow() {
        // The stored popup flag splits the flow. When checkStringValue accepts it, location
        // permission is checked; otherwise the disclosure dialog comes first.
        if (checkStringValue(SharedPref.get("permission_popup", ""))) {
            PermissionManager.checkPermission(
                this,
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) else arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PermissionManager.PermissionSessionManager(this),
                object :
                    PermissionManager.PermissionAskListener {
                    /*Callback to ask permission*/
                    override fun onNeedPermission() {
                        // Request code 1 brings the result back through onRequestPermissionsResult
                        // to goToAppFlow, which checks the permissions again.
                        ActivityCompat.requestPermissions(this@SplashActivity,
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) else arrayOf(
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1)

                    }

                    /*Callback to ask permission with explanation*/
                    override fun onPermissionPreviouslyDenied() {
                        // Makes the same request as onNeedPermission, with no explanation shown
                        // before it.
                        ActivityCompat.requestPermissions(this@SplashActivity, if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) else arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                            1)
                    }

                    /*Callback to give direction to go to settings*/
                    override fun onPermissionPreviouslyDeniedWithNeverAskAgain() {
                        // The runtime prompt no longer appears here, so the dialog points the user
                        // to this app's system details screen.
                        this@SplashActivity.showDialog(
                            message = this@SplashActivity.resources.getString(R.string.permission_location_msg),
                            title = "",
                            positiveButtonText = this@SplashActivity.resources.getString(R.string.open_setting),
                            positiveButtonClick = { _, _ ->
                                // Back from system settings, the next onResume checks again.
                                isSettingReceived = false
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", this@SplashActivity.packageName, null)
                                intent.data = uri
                                this@SplashActivity.startActivity(intent)
                            })

                    }

                    /*Callback on Permission Granted*/
                    override fun onPermissionGranted() {

                        // Above API level S, notification permission is checked first through
                        // openDashBoardWithPermissionCheck. Older versions open the dashboard
                        // directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) this@SplashActivity.openDashBoardWithPermissionCheck()
                        else this@SplashActivity.openDashBoard()

                    }
                })
        } else {
            // After a 500 ms delay, the disclosure explains location use before any system prompt.
            // OK saves the flag before calling goToAppFlow again, so the second pass reads the new
            // value. Cancel closes every activity in the task.
            Handler().postDelayed({
                showDialog(
                    message = this.resources.getString(R.string.permission_disclosure_msg),
                    title = this.resources.getString(R.string.app_name),
                    positiveButtonText = this.resources.getString(R.string.ok),
                    positiveButtonClick = { _, _ ->
                        SharedPref.save("permission_popup", "openPopup")
                        this.goToAppFlow()
                    },
                    negativeButtonText = this.resources.getString(R.string.cancel),
                    negativeButtonClick = { _, _ ->
                        this.finishAffinity()
                    })
            }, 500)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 1 is the location request. Other codes resolve to the two-argument extension
            // onRequestPermissionsResult, not to this method, and that extension handles the
            // notification request.
            1 -> goToAppFlow()
            else -> onRequestPermissionsResult(requestCode, grantResults)
        }
    }


    override fun setLanguage() {
        // Applies the saved user_language, or AppUtils.DEFAULT_LANGUAGE as the default, through
        // Lingver.
        Lingver.getInstance().setLocale(this, SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the update screen started with APP_UPDATE_CODE are handled here.
        if (requestCode == APP_UPDATE_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Leaving the flags false lets the next onResume run the settings and update
                    // check again.
                    isDiscardUpdate = false
                    isSettingReceived = false
                    //when user clicks update button
                    showMessage(resources.getString(R.string.app_update_in_progress))
                }
                Activity.RESULT_CANCELED -> {
                    // Remembered, so init doesn't restart the settings call on the next onResume.
                    isDiscardUpdate = true
                    // An immediate update can't be skipped, so the user is pointed to the Play
                    // Store instead of continuing.
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        showOpenLatestVersionAlert()
                    } else {
                        goToAppFlow()
                    }
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // A failed update keeps the flags false, so the next onResume tries again.
                    isDiscardUpdate = false
                    isSettingReceived = false
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        showOpenLatestVersionAlert()
                    } else {
                        goToAppFlow()
                    }
                }
            }
        }
    }

    private fun checkUpdateIsPendingToInstall() {
        // The stored flag marks an update waiting to install. It is cleared before completeUpdate
        // is called, so the prompt doesn't appear again on the next start.
        if (SharedPref.get("is_update_pending_to_insall", false) == true) {
            showDialog(
                message = resources.getString(R.string.app_update_completed),
                title = resources.getString(R.string.new_version),
                positiveButtonText = resources.getString(R.string.install_now),
                positiveButtonClick = { dialog, which ->
                    dialog.dismiss()
                    SharedPref.save("is_update_pending_to_insall", false)
                    appUpdateManager.completeUpdate()
                }
            )
        } else {
            goToAppFlow()
        }
    }

    fun openDashBoard() {
        // Saved driver data decides the target: the dashboard when checkStringValue accepts it,
        // otherwise the login screen. The splash finishes either way.
        if (checkStringValue(SharedPref.get("driverData", ""))) {
            AppUtils.openDashboard(this)
            finish()
        } else {
            val intent = Intent(this, LogInActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A negative request code returns no result, so this works like startActivity. The
                // overload that takes a Bundle needs Jelly Bean.
                startActivityForResult(intent, -1, null)
            } else {
                startActivityForResult(intent, -1)
            }
            finish()
        }
    }

    /**
     * Both denial callbacks still open the dashboard, so a refused notification permission doesn't
     * stop the user.
     */
    fun onPermissionDeniedNotification() {
        openDashBoard()
    }

    fun onPermissionDeniedAlwaysNotification() {
        openDashBoard()
    }

    /**
     * The request either proceeds to the system prompt or cancels into
     * onPermissionDeniedNotification.
     */
    fun showRationaleForNotification(request: PermissionRequest) {
        showPermissionsDialog(R.string.permission_notification_msg, request)
    }
}
