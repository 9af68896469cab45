// Stand-in for Lingver (com.yariksoffice:lingver, JitPack only): keeps the chosen language in its own
// SharedPreferences, makes it the default Locale and applies it to the application's resources and to
// each activity's resources when the activity is created.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(private val app: Application, private val prefs: SharedPreferences) {

    fun setLocale(context: Context, language: String) {
        prefs.edit().putString(KEY, language).apply()
        apply(context)
        apply(app)
    }

    private fun apply(context: Context) {
        val locale = Locale(prefs.getString(KEY, null)!!)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        private const val KEY = "language"
        private var instance: Lingver? = null

        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver.init was not called" }

        /** The language saved before wins over [defaultLanguage], as in the library. */
        fun init(application: Application, defaultLanguage: String): Lingver {
            val prefs = application.getSharedPreferences("lingver", Context.MODE_PRIVATE)
            if (!prefs.contains(KEY)) prefs.edit().putString(KEY, defaultLanguage).apply()
            val lingver = Lingver(application, prefs)
            lingver.apply(application)
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) = lingver.apply(activity)
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            instance = lingver
            return lingver
        }
    }
}
