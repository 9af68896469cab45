package com.ixvavan.newcode.manager.error

/**
 * The error object that is reported whenever an error occurs in performing
 * any network operations.
 */
class NetworkingError(
    /**
     * The error type, describes the type of error.
     */
    var errorType: ErrorType,

    /**
     * The error message, human readable error text.
     */
    var message: String = ""
) {

    /**
     * Enumeration of the possible errors in
     * the network operation.
     */
    enum class ErrorType {
        /**
         * The message defaults to empty, so callers should branch on this type rather than on the
         * text.
         */
        NO_INTERNET,
        UNEXPECTED_RESPONSE_CODE,
        FAILED_REQUEST
    }
}
