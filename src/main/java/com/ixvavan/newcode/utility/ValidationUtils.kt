/*
 * Groups enums whose constants name per-field input states for six forms: sign-in, forgot
 * password, sign-up, change password, edit profile and change number. No code is shown here.
 */
package com.ixvavan.newcode.utility

/**
 * Kotlin nested enums hold no outer instance, so callers reach them as ValidationUtils.SignInState
 * without creating this class.
 */
class ValidationUtils {
    enum class SignInState { // state of ui elements
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL,
        ENTER_PASSWORD,
        ENTER_VALID_MOBILE

    }

    enum class ForgotPasswordState {// state of ui elements
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL,

    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants shifts the ordinal
     * of each later constant.
     */
    enum class SignUpState {// state of ui elements
        ENTER_FIRST_NAME,
        ENTER_LAST_NAME,
        ENTER_PHONE_NUMBER,
        ENTER_VALID_PHONE_NUMBER,
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL_ID,
        ENTER_PASSWORD,
        PASSWORD_LENGTH,
        ENTER_CONFIRM_PASSWORD,
        PASSWORD_NOT_SAME,
        ADD_PROFILE_PHOTO,
        ENTER_ADDRESS,
        SELECT_VEHICLE_TYPE,
        ENTER_VEHICLE_NUMBER,
        ENTER_LICENCE_NUMBER,
        ADD_LICENCE_IMAGE,
        ADD_ANY_NATIONALITY_DOCUMENT,
        ACCEPT_TERMS_AND_CONDITIONS,
        MOBILE_NOT_VERIFIED
    }

    enum class ChangePasswordState {// state of ui elements
        ENTER_PASSWORD,
        PASSWORD_MUST_6,
        ENTER_NEW_PASSWORD,
        PASSWORD_NEW_MUST_6,
        ENTER_REPEAT_NEW_PASSWORD,
        PASSWORD_REPEAT_NEW_MUST_6,
        CONFIRM_PASSWORD_NOT_MATCH
    }

    enum class EditProfileState {// state of ui elements
        ENTER_FIRST_NAME,
        ENTER_LAST_NAME,
        ENTER_PHONE_NUMBER,
        ENTER_VALID_PHONE_NUMBER,
        ENTER_EMAIL_ID,
        ENTER_VALID_EMAIL_ID,
    }

    enum class ChangeNumberState {// state of ui elements
        ENTER_MOBILE_NO,
        /**
         * Kotlin accepts the trailing comma after the last constant.
         */
        ENTER_VALID_MOBILE_NO,
    }

}
