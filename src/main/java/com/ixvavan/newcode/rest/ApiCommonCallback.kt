/*
 * Callback contract with one success, error or unauthorized branch per call.
 */
package com.ixvavan.newcode.rest

import com.ixvavan.newcode.manager.error.NetworkingError

interface ApiCommonCallback<T> {

    fun onSuccess(response: T)

    fun onError(model: NetworkingError)

    fun onUnauthorasation()
}
