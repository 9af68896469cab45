/*
 * Keeps key-value settings in one private SharedPreferences file, opened from the app instance
 * when the object is first used. Each write builds a new editor: save picks a typed put from the
 * value's runtime class, delete commits right away, and clearAll wipes everything and then writes
 * back the stored settings. Reads go through get, which looks up the full map and falls back to
 * the given default.
 */
package com.ixvavan.newcode.pref

import android.content.Context
import android.content.SharedPreferences
import com.ixvavan.newcode.getInstanceApp
import com.ixvavan.newcode.responseModel.SettingModel
import com.ixvavan.newcode.utility.convertObjectToString
import com.ixvavan.newcode.utility.convertStringToObject

object SharedPref {
    private val sharedPreferences: SharedPreferences = getInstanceApp().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: Any?) {
        val edit = editor
        when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Float -> edit.putFloat(key, value)
            is Long -> edit.putLong(key, value)
            is String -> edit.putString(key, value)
            is Enum<*> -> edit.putString(key, value.toString())
            // A null value writes nothing, and the existing entry for the key stays as it was.
            null -> {
            }
            else -> throw RuntimeException("Attempting to save non-supported preference")
        }
        edit.apply()
    }

    fun delete(key: String) {
        if (has(key)) {
            editor.remove(key).commit()
        }
    }

    /**
     * Clears all shared preferences, keeping the stored settings and
     * the permission popup flag when settings were present.
     */
    fun clearAll() {
        // Settings are read before the clear because the clear would erase them. If this yields
        // null, neither the settings nor the popup flag is written back.
        val data = convertStringToObject(PREF_SETTING_MODEL, SettingModel.Settings::class.java)
        editor.clear().apply()
        data?.let {
            save(
                PREF_SETTING_MODEL, convertObjectToString(it)
            )
            save(PERMISSION_POPUP, "openPopup")
        }
    }


    /**
     * Every access returns a new Editor, so save holds one in a local variable and applies that
     * same editor after the put.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()

    /**
     * A missing key gives defValue. T is not reified, so this cast does not check the type, and a
     * stored value of another type fails only where the caller uses it.
     */
    operator fun <T> get(key: String, defValue: T): T {
        val returnValue = sharedPreferences.all[key]
        return returnValue as T ?: defValue
    }

    private fun has(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * With no mode stored, the default -1 makes this true.
     */
    val isSystemUIMode: Boolean
        get() = get(PREF_UI_MODE, -1) == -1

    val isLightUIMode: Boolean
        get() = get(PREF_UI_MODE, -1) == 1


    val isDarkUIMode: Boolean
        get() = get(PREF_UI_MODE, -1) == 2


}
