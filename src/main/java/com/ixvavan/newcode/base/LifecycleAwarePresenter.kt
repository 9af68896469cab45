package com.ixvavan.newcode.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the screen that a presenter reports to. Answers can arrive after the screen is gone, so
 * callbacks ask isNotSafeToCallViewBack first.
 */
@Suppress("UNCHECKED_CAST")
abstract class LifecycleAwarePresenter<V>(private val owner: LifecycleOwner) {

    @get:JvmName("view")
    val view: V = owner as V

    fun getView(): V = view

    /** A removed fragment's lifecycle starts again at INITIALIZED, so gone is anything below CREATED. */
    fun isNotSafeToCallViewBack(): Boolean =
        !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
}
