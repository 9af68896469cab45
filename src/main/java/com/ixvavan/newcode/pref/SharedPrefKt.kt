/*
 * Preference file name and entry keys. SharedPref opens the file named by SHARED_PREFS_NAME, and
 * the other constants are keys for its save, get and delete.
 */
package com.ixvavan.newcode.pref

/**
 *  file is used for Shared Preferences Key
 */

const val SHARED_PREFS_NAME = "share_pref"
const val USER_APP_OPEN_FIRST_TIME = "user_app_open_first_time"
const val USER_LANGUAGE = "user_language"
const val PERMISSION_POPUP = "permission_popup"
const val PREF_SERVER_ACCESS_TOKEN = "serverAccessToken"
/**
 * clearAll keeps this key and PERMISSION_POPUP.
 */
const val PREF_SETTING_MODEL = "settingData"
const val PREF_DRIVER_ACCESS_TOKEN = "driverAccessToken"
const val PREF_DRIVER = "driverData"
const val PREF_NOTIFICATION_SOUND = "notificationSound"
const val PREF_UI_MODE = "ui_mode"
const val IS_UPDATE_PENDING_TO_INSTALL = "is_update_pending_to_insall"
