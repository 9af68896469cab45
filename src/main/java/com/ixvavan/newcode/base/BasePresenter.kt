package com.ixvavan.newcode.base

/**
 * Marker for the presenters of the screen contracts.
 */
interface BasePresenter
