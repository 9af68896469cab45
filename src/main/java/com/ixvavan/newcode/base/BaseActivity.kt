/*
 * Base screen used by the app's activities. It provides a non-cancellable spinner, snackbars for
 * plain messages and networking errors, a session-expired dialog that logs the user out,
 * double-back-to-exit, fragment replacement, and copying of picked content into the cache folder.
 * Connectivity callbacks arrive only between onResume and onPause, because that is the span during
 * which the receiver is registered and this activity is the static listener. Subclasses must call
 * super.onCreate before showProgress, because the dialog is built there.
 */
package com.ixvavan.newcode.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ixvavan.newcode.R
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.customs.CustomProgressDialog
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.receiver.ConnectivityReceiver
import com.ixvavan.newcode.ui.login.LogInActivity
import com.ixvavan.newcode.utility.showDialog
import com.ixvavan.newcode.utility.snackbar
import java.io.File

/**
 * What every screen shares: progress, messages, errors, session expiry, back handling and the
 * Play in-app update members the splash uses. The resumed screen registers ConnectivityReceiver and hears it.
 */
open class BaseActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    companion object {
        /**
         * Set while a showDialog dialog is up, so a second one is not stacked on it.
         */
        var dialogShowing = false
    }

    /**
     * Null until onCreate runs, so showProgress or hideProgress called before then does nothing.
     */
    private var progress: CustomProgressDialog? = null
    /**
     * Set by the first back press in doubleTapToExit and cleared two seconds later on the main
     * looper.
     */
    private var backPressedOnce = false
    /**
     * A single instance is kept so that the object onResume registers is the same one onPause
     * unregisters.
     */
    private val connectivityReceiver = ConnectivityReceiver()

    /**
     * Never assigned here: a subclass must set it before startUpdate, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager
    var updateType = AppUpdateType.FLEXIBLE
    /**
     * Request code a caller can pass to startUpdate so it can recognise the update flow's result.
     */
    val APP_UPDATE_CODE = 1001
    /**
     * Read again on every access rather than cached.
     */
    val appVersionCode: Int
        get() = AppUtils.getAppVersion(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress = CustomProgressDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // The listener is a static slot, so the screen resumed last receives the callbacks. The
        // registration below is undone in onPause.
        ConnectivityReceiver.connectivityReceiverListener = this
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        // Unregistering before super.onPause pairs each registration made in onResume.
        // Unregistering a receiver that was never registered would throw.
        unregisterReceiver(connectivityReceiver)
        super.onPause()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection is reported. Regaining the connection shows nothing.
        if (!isConnected) showMessage(R.string.no_internet_connection)
    }

    fun startUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, type: Int, requestCode: Int) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, requestCode)
    }

    fun showProgress() {
        // The spinner is not shown once the activity is finishing.
        if (isFinishing.not()) {
            progress?.show()
        }
    }

    fun hideProgress() {
        // Dismisses only a visible dialog. If progress is still null, nothing happens.
        if (progress?.isShowing == true)
            progress?.dismiss()
    }

    fun showMessage(msg: Any) {
        // A String is shown as given, an Int is read as a string resource id, and any other type
        // gives an empty snackbar. For example, showMessage(R.string.ok) shows that resource's
        // text.
        val text = when (msg) {
            is String -> msg
            is Int -> resources.getString(msg)
            else -> ""
        }
        snackbar(findViewById(android.R.id.content), text)
    }

    fun showError(error: NetworkingError) {
        // A blank message falls back to a stock text: the no-internet string for NO_INTERNET, and
        // the generic failure string for every other error type.
        if (error.message.isBlank()) {
            snackbar(
                findViewById(android.R.id.content),
                if (error.errorType == NetworkingError.ErrorType.NO_INTERNET) R.string.no_internet_connection
                else R.string.something_went_wrong
            )
        } else {
            snackbar(findViewById(android.R.id.content), error.message)
        }
    }

    /**
     * The stored session is cleared and the log-in screen opens as the only screen.
     */
    fun showSessionExpiredDialog() {
        // Tapping OK wipes SharedPref, starts LogInActivity in a new cleared task and finishes
        // every activity of this affinity, so back cannot return to a logged-in screen.
        showDialog(
            message = getString(R.string.session_expired),
            positiveButtonText = getString(R.string.ok),
            positiveButtonClick = { _, _ ->
                SharedPref.clearAll()
                startActivity(Intent(this, LogInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finishAffinity()
            })
    }

    /**
     * The first back press asks for a second one; a second within two seconds leaves.
     */
    fun doubleTapToExit() {
        // A second press while the flag is set closes every activity of this affinity.
        if (backPressedOnce) {
            finishAffinity()
            return
        }
        backPressedOnce = true
        showMessage(R.string.press_back_again_to_exit)
        // Example: presses at 0 s and 1.5 s exit. With presses at 0 s and 2.5 s, the flag has
        // already been reset, so the second press only sets it again and repeats the hint.
        Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
    }

    fun changeStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    fun replaceFragment(containerId: Int, fragment: Fragment) {
        // The transaction is committed asynchronously and not added to the back stack, so back
        // does not bring the old fragment back. Committing after the state is saved throws.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * A readable file for a picked uri: a file uri's own path, or a copy of the content in the
     * cache folder. Null when the content cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // A file uri already names a filesystem path, so no copy is made.
        if (uri.scheme == "file") return uri.path
        return try {
            // The display name comes from the first cursor row. A null cursor, an empty cursor or
            // a missing column leads to the time-stamped fallback name.
            val name = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            } ?: "picked_${System.currentTimeMillis()}"
            // A copy with the same name replaces any earlier one in the cache folder.
            val file = File(context.cacheDir, name)
            // A null stream trips !! and, like any read or write error, ends in the catch, so the
            // method returns null.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.path
        } catch (e: Exception) {
            null
        }
    }
}
