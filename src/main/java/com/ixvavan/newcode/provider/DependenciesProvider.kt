/*
 * Holds app-wide services and values loaded from SharedPref: the network status service, an
 * ApisManager, the parsed settings and driver details, the driver token and the notification
 * sound. getInstance creates one shared instance on first use and calls refresh on every call, so
 * each caller gets values reloaded from preferences and a new ApisManager.
 */
package com.ixvavan.newcode.provider

import android.annotation.SuppressLint
import com.ixvavan.newcode.getInstanceApp
import com.ixvavan.newcode.manager.ApisManager
import com.ixvavan.newcode.pref.PREF_DRIVER
import com.ixvavan.newcode.pref.PREF_DRIVER_ACCESS_TOKEN
import com.ixvavan.newcode.pref.PREF_NOTIFICATION_SOUND
import com.ixvavan.newcode.pref.PREF_SETTING_MODEL
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.responseModel.DriverLoginModel
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.service.NetworkStatusService
import com.ixvavan.newcode.utility.convertStringToObject

class DependenciesProvider {
    /**
     * Init blocks and property initializers run in source order, so refresh runs first and the
     * initializers below then load the same values again.
     */
    init {
        refresh()
    }

    var getNetworkStatusService: NetworkStatusService = NetworkStatusService.getInstance(getInstanceApp())
    /**
     * The getter is renamed so its JVM name does not clash with the explicit getApisManager below.
     * The same applies to the other renamed getters.
     */
    @get:JvmName("apisManager")
    var apisManager: ApisManager = ApisManager()
    @get:JvmName("settingModel")
    var settingModel: SettingModel.Settings? = convertStringToObject(PREF_SETTING_MODEL, SettingModel.Settings::class.java)
    @get:JvmName("driverAccessToken")
    var driverAccessToken: String = SharedPref.get(PREF_DRIVER_ACCESS_TOKEN, "")
    @get:JvmName("driverDetails")
    var driverDetails: DriverLoginModel.DriverDetails? = convertStringToObject(PREF_DRIVER, DriverLoginModel.DriverDetails::class.java)
    var notificationSound: String = SharedPref.get(PREF_NOTIFICATION_SOUND, "")

    fun getApisManager() = apisManager
    fun getSettingModel() = settingModel
    fun getDriverAccessToken() = driverAccessToken
    fun getDriverDetails() = driverDetails

    companion object {
        private var instance: DependenciesProvider? = null
        /**
         * On the first call the values are loaded three times: in init, by the initializers, and
         * by the refresh here.
         */
        fun getInstance(): DependenciesProvider {
            if (instance == null) {
                instance = DependenciesProvider()
            }
            instance!!.refresh()
            return instance!!
        }
    }

    @SuppressLint("VisibleForTests")
    fun refresh() {
        getNetworkStatusService = NetworkStatusService.getInstance(getInstanceApp())
        apisManager = ApisManager()
        settingModel = convertStringToObject(PREF_SETTING_MODEL, SettingModel.Settings::class.java)
        // Holds an empty string when no token is stored.
        driverAccessToken = SharedPref.get(PREF_DRIVER_ACCESS_TOKEN, "")
        driverDetails = convertStringToObject(PREF_DRIVER, DriverLoginModel.DriverDetails::class.java)
        notificationSound = SharedPref.get(PREF_NOTIFICATION_SOUND, "")

    }
}
