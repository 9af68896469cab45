package com.ixvavan.newcode.rest

import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.manager.error.NetworkingError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the REST client and turns Retrofit's answers into ApiCommonCallback calls.
 */
object ApiClient {

    fun create(): Api = Retrofit.Builder()
        .baseUrl(AppUtils.apiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    /**
     * HTTP 401 ends the session; any other failed request, unexpected code or unreadable body is
     * an error.
     */
    fun <T> commonListener(listener: ApiCommonCallback<T>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            when {
                response.code() == 401 -> listener.onUnauthorasation()
                response.isSuccessful && body != null -> listener.onSuccess(body)
                else -> listener.onError(NetworkingError(NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            listener.onError(NetworkingError(NetworkingError.ErrorType.FAILED_REQUEST))
        }
    }
}
