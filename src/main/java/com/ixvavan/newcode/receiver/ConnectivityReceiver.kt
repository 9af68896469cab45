package com.ixvavan.newcode.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
            // With no listener the safe call skips the whole check, including the ping.
            connectivityReceiverListener?.onNetworkConnectionChanged(
                isConnectedOrConnecting(
                    context!!,
                    intent!!
                )
            )

    }

    // Uses the broadcast's network info for connectivity-change intents,
    // otherwise the active network, and confirms reachability with a ping
    private fun isConnectedOrConnecting(context: Context, intent: Intent): Boolean {
        return if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val noConnectivity =
                intent.getParcelableExtra<NetworkInfo?>(ConnectivityManager.EXTRA_NETWORK_INFO)?.let {
                    // Only CONNECTED counts; CONNECTING or a missing extra yields false.
                    it.detailedState == NetworkInfo.DetailedState.CONNECTED
                }
            return noConnectivity == true && internetIsConnected()
        } else {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            (networkInfo != null && networkInfo.isConnectedOrConnecting && networkInfo.isConnected && internetIsConnected())
        }
    }

    fun internetIsConnected(): Boolean {
        return try {
            val command = "ping -c 1 google.com"
            // onReceive runs on the main thread, so the wait is bounded: a ping (or name lookup)
            // still running after 2 s has no exit value yet, and exitValue's exception counts as
            // no reply. Exit status 0 means a reply arrived.
            val process = Runtime.getRuntime().exec(command)
            try {
                Thread { process.waitFor() }.apply { start(); join(2000) }
                process.exitValue() == 0
            } finally {
                process.destroy()
            }
        } catch (e: Exception) {
            false
        }
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * One static listener; assigning a new one replaces the previous one.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
