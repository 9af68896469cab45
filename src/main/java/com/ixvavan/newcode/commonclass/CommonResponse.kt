package com.ixvavan.newcode.commonclass

/**
 * The answer of the endpoints that return only a code and a message.
 */
data class CommonResponse(val code: Int, val msg: String)
