/*
 * Gathers the API endpoint names as compile-time string constants in one object. Each value is a
 * bare name with no slashes or base address, so anything that builds a request around these names
 * must supply the rest of the address.
 */
package com.ixvavan.newcode.utility

object ApiConstant {
    /**
     * API endpoint names
     */
    const val CHECK_MOBILE = "check_mobile"
    const val DRIVER_SIGNIN = "driver_signin"
    const val DRIVER_SIGN_UP = "driver_signup"
    const val DRIVER_DETAILS: String = "driver_details"

    const val DRIVER_FORGOT_PASSWORD: String = "driver_forgot_password"
    const val DRIVER_UPDATE_PROFILE: String = "driver_update_profile"
    const val UPDATE_AVAILABILITY: String = "update_availbility"
    const val SET_USER_NOTIFICATION_SOUND: String = "set_user_notification_sound"
    const val DRIVER_CHANGE_PASSWORD: String = "driver_change_password"
    const val DRIVER_LOGOUT: String = "driver_logout"
    const val SETTING: String = "settings"
    const val VIEW_ORDER_DETAILS: String = "view_order_details"
    const val ADD_DEVICE_TOKEN: String = "add_devicetoken"
    const val DRIVER_EARNING: String = "driver_earning"
    const val DRIVER_EARNING_DETAILS: String = "driver_earning_details"

    const val GET_ORDER_REQUEST: String = "get_order_request"
    const val CHANGE_ORDER_STATUS: String = "change_order_status"
    const val DRIVER_ORDER_HISTORY: String = "driver_order_history"
    /**
     * Unlike the snake_case values around it, this value is camelCase, and the two message values
     * below have no separators at all, so none of these strings can be derived from their constant
     * names.
     */
    const val DRIVER_WALLET: String = "driverWallet"
    const val UPDATE_DRIVER_LOCATION: String = "update_driver_location"
    const val DELETE_ACCOUNT: String = "delete_account"
    const val GET_FAQ: String = "get_faq_all"
    const val GET_MESSAGE: String = "getmessage"
    const val SEND_MESSAGE: String = "sendmessage"
}
