/*
 * Defines the local broadcast action sent after each handled push.
 */
@file:JvmName("MyFirebaseMessagingServiceKt")

package com.ixvavan.newcode.firebase

const val NOTIFICATION_REFRESH = "notificationRefresh"
