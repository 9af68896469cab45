/*
 * Loads the app's common settings while the splash screen is shown and applies them before the
 * view continues. callSetting first checks connectivity, then picks a request language and calls
 * the API manager. The callback stores the settings JSON, resolves AppUtils.DEFAULT_LANGUAGE, sets
 * the client date format, and only then passes the response to the view. The
 * "user_app_open_first_time" and "user_language" SharedPref keys and the AppUtils static fields
 * carry state across launches. Each callback returns early when the view can no longer be called
 * back.
 */
package com.ixvavan.newcode.ui.splash

import android.content.res.Resources
import android.os.Build
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.LifecycleAwarePresenter
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.rest.ApiCommonCallback
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.convertObjectToString
import java.util.Locale

class SplashPresenter(view: SplashContract.SplashView, val provider: DependenciesProvider) :
    LifecycleAwarePresenter<SplashContract.SplashView>(view), SplashContract.SplashPresenter {

    /**
     * When offline, no request is made and only the no-connection message is shown.
     */
    override fun callSetting() {
        if (provider.getNetworkStatusService.isOnline()) {
            var language = ""
            // On first launch use the device language, otherwise the stored one
            if (SharedPref.get(
                    "user_app_open_first_time",
                    true
                )
            ) {
                // Below API 24 (N) the default Locale is used; otherwise the first locale of the
                // system configuration is read, not the app's own resources.
                val systemLocale =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Locale.getDefault() else Resources.getSystem().configuration.locales[0]
                language = systemLocale.language

            } else {
                language = AppUtils.stLanguage
            }
            provider.apisManager.callCommonSetting(
                language,
                object : ApiCommonCallback<SettingModel> {
                    override fun onSuccess(response: SettingModel) {
                        // Guards against touching a view that has gone; no settings are saved in
                        // that case.
                        if (isNotSafeToCallViewBack()) return
                        if (response.code == 200) {
                            SharedPref.save(
                                "settingData",
                                convertObjectToString(response.settings)
                            )
                            // The first-launch flag is cleared only on a 200 response, so a failed
                            // first launch uses the device locale again next time.
                            if (SharedPref.get("user_app_open_first_time", true)) {
                                SharedPref.save("user_app_open_first_time", false)
                                val systemLocale =
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Locale.getDefault() else Resources.getSystem().configuration.locales[0]
                                val language = systemLocale.language
                                // Case-insensitive substring match: with secondary_language "ar"
                                // and device language "ar", the secondary language is chosen; with
                                // device "de", the primary one is.
                                if (checkStringValue(response.settings.secondary_language, "")
                                        .contains(language, true)
                                ) {
                                    AppUtils.DEFAULT_LANGUAGE = checkStringValue(
                                        response.settings.secondary_language,
                                        AppUtils.DEFAULT_LANGUAGE
                                    )
                                    SharedPref.save(
                                        "user_language",
                                        checkStringValue(response.settings.secondary_language, AppUtils.DEFAULT_LANGUAGE)
                                    )
                                    // Called after "user_language" is saved, so the view can read
                                    // the new value.
                                    view.setLanguage()
                                } else {
                                    AppUtils.DEFAULT_LANGUAGE = checkStringValue(
                                        response.settings.primary_language,
                                        AppUtils.DEFAULT_LANGUAGE
                                    )
                                    SharedPref.save(
                                        "user_language",
                                        checkStringValue(response.settings.primary_language, AppUtils.DEFAULT_LANGUAGE)
                                    )
                                    view.setLanguage()
                                }
                            } else {
                                // On later launches, the language saved earlier is restored,
                                // keeping the current default if none was saved.
                                AppUtils.DEFAULT_LANGUAGE = SharedPref.get(
                                    "user_language",
                                    AppUtils.DEFAULT_LANGUAGE
                                )
                            }
                            // The format falls back to "yyyy-MM-dd HH:mm:ss" when the server gives
                            // none usable.
                            AppUtils.client_date_format =
                                checkStringValue(
                                    response.settings.date_format,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                            // Runs last, so the language and date format are already set when the
                            // view acts on the response.
                            view.getResponseSetting(response)
                        } else {
                            // For a non-200 code the server's msg is shown and nothing is stored.
                            view.showMessage(response.msg)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack()) return
                        view.showError(model)
                    }

                    override fun onUnauthorasation() {
                        // An unauthorised result only checks the view guard; nothing is shown.
                        if (isNotSafeToCallViewBack()) return
                    }

                })

        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
