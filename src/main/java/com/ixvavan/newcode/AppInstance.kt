package com.ixvavan.newcode

/**
 * The running application, set once in MyApplication.onCreate, for code that has no context at
 * hand (SharedPref, DependenciesProvider).
 */
private lateinit var instanceApp: MyApplication

fun setInstanceApp(app: MyApplication) {
    instanceApp = app
}

fun getInstanceApp(): MyApplication = instanceApp
