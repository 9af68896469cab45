/*
 * Sets up the process on start: it restores the saved language and night mode, starts the driver
 * background service, then creates and connects one socket that screens read through
 * getSocketInstance. A failure to start the service or the socket is only logged, so startup goes
 * on either way.
 */
package com.ixvavan.newcode

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.PREF_UI_MODE
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.service.DriverAppService
import com.yariksoffice.lingver.Lingver
import io.socket.client.IO
import io.socket.client.Socket

class MyApplication : Application() {

    private lateinit var mSocket: Socket
    override fun onCreate() {
        super.onCreate()
        setInstanceApp(this)

        Lingver.init(this, SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE))
        // Falls back to -1, which is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, when no mode was
        // saved.
        AppCompatDelegate.setDefaultNightMode(SharedPref.get(PREF_UI_MODE, -1))

        val intent = Intent(this@MyApplication, DriverAppService::class.java)
        try {
            this@MyApplication.startService(intent)
        } catch (e: Exception) {
            Log.e("ApplicationClass", e.message.toString())
        }
        try {
            mSocket = IO.socket(AppUtils.socketUrl)
            mSocket.connect()
        } catch (e: Exception) {
            Log.e("SOCKET", e.message.toString())
        }
    }

    /**
     * Works only after onCreate has assigned mSocket; if IO.socket threw there, reading the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    fun getSocketInstance(): Socket {
        return mSocket
    }
}
