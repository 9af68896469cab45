/*
 * Gets location permission and then makes sure the device's location settings meet a high-accuracy
 * request, showing the system prompts when they don't. initGPDTurnOn asks for permissions with
 * request code 1, and only a grant leads to checkGPSStatus, which runs a Play Services settings
 * check and may start a resolution dialog with request code 199. The host Activity has to forward
 * both results to onRequestPermissionsResult and onActivityResult, which rerun the matching step,
 * so the flow loops until permission is granted and the settings pass. The Context is cast to
 * Activity on those prompt paths.
 */
package com.ixvavan.newcode.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.ixvavan.newcode.R
import com.ixvavan.newcode.utility.PermissionManager
import com.ixvavan.newcode.utility.showDialog

/**
 * mContext is cast with 'as Activity' when requesting permissions and starting the resolution, so
 * a non-Activity Context throws ClassCastException on those paths.
 */
class GpsManager(private val mContext: Context) {
    /**
     * Kept between checks only so the next checkGPSStatus can disconnect the earlier client.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Request code for the settings resolution, matched in onActivityResult; it differs from the
     * permission request code 1 used below.
     */
    private val REQUESTLOCATION = 199;
    fun initGPDTurnOn() {
        // The listener passed here decides the next step; only onPermissionGranted moves on to the
        // settings check.
        PermissionManager.checkPermission(
            mContext,
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            }else{
                arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            },
            PermissionManager.PermissionSessionManager(mContext),
            object : PermissionManager.PermissionAskListener {
                override fun onNeedPermission() {
                    // The permission result must be forwarded to onRequestPermissionsResult with
                    // code 1, which calls initGPDTurnOn again so that a grant now reaches
                    // onPermissionGranted.
                    ActivityCompat.requestPermissions(mContext as Activity,
                        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        }else{
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        }
                        ,
                        1
                    )
                }

                // Makes the same request as onNeedPermission, with the same lists and code 1.
                override fun onPermissionPreviouslyDenied() {
                    ActivityCompat.requestPermissions(mContext as Activity,
                        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        }else{
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        }
                        ,
                        1
                    )
                }

                // The dialog's button opens this app's details screen in system Settings, where
                // the user can grant the permission by hand.
                override fun onPermissionPreviouslyDeniedWithNeverAskAgain() {
                    Log.e("Permission", "onPermissionPreviouslyDeniedWithNeverAskAgain")
                    mContext.showDialog(
                        mContext.resources.getString(R.string.permission_GPS_msg),
                        "",
                        mContext.resources.getString(R.string.open_setting),
                        { _, _ ->
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", mContext.packageName, null)
                            intent.setData(uri)
                            mContext.startActivity(intent)
                        }
                    )
                }

                // Reached only once the listed permissions are held; the settings check starts
                // from here.
                override fun onPermissionGranted() {
                    checkGPSStatus()
                }
            })
    }

    fun checkGPSStatus() {
        // A new client is built on every check, including each retry from the status branch
        // below, and the previous one is disconnected. The settings check goes through
        // getSettingsClient and does not wait for this connection.
        googleApiClient?.disconnect()
        googleApiClient = GoogleApiClient.Builder(mContext).addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {}
                // A suspended connection is reconnected on the same client.
                override fun onConnectionSuspended(i: Int) {
                    googleApiClient?.connect()
                }
            }).addOnConnectionFailedListener { }.build()
        googleApiClient?.connect()
        // Interval 30 * 1000 = 30000 ms and fastest interval 5 * 1000 = 5000 ms with high
        // accuracy; the settings check is measured against this request.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks Play Services to show the resolution dialog whenever settings fall short of the
        // request.
        builder.setAlwaysShow(true)
        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(mContext)
                .checkLocationSettings(builder.build())
        // If getResult returns, the settings already satisfy the request and nothing more happens;
        // a shortfall arrives as an ApiException.
        result.addOnCompleteListener { task ->
            try {
                val response: LocationSettingsResponse? = task.getResult(
                    ApiException::class.java
                )
            } catch (ex: ApiException) {
                when (ex.getStatusCode()) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // Settings checks report RESOLUTION_REQUIRED as a
                            // ResolvableApiException, which carries the intent for the system
                            // dialog.
                            val resolvableApiException = ex as ResolvableApiException
                            // The user's answer comes back through onActivityResult with
                            // REQUESTLOCATION; a SendIntentException is caught and nothing else
                            // happens.
                            resolvableApiException.startResolutionForResult(
                                mContext as Activity,
                                REQUESTLOCATION
                            )
                        } catch (e: IntentSender.SendIntentException) {
                        }
                    }
                    // CANCELED starts the whole check again at once. Settings that can't be
                    // changed on this device are left as they are, and any other status code is
                    // ignored.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {}
                    LocationSettingsStatusCodes.CANCELED -> checkGPSStatus()
                }
            }
        }
    }
    /**
     * Any code other than 1 is ignored, and the grant results are not read here: calling
     * initGPDTurnOn again sends a grant to checkGPSStatus and a denial back to one of the denial
     * callbacks.
     */
    fun onRequestPermissionsResult(requestCode: Int) {
        when (requestCode) {
            1 -> {
                initGPDTurnOn()
            }
        }
    }
    /**
     * The result code is not passed in, so accepting or declining the dialog both rerun the check;
     * after a decline the settings still fall short and the dialog is offered again.
     */
    fun onActivityResult(requestCode: Int) {
        if (requestCode == REQUESTLOCATION) {
            checkGPSStatus()
        }
    }
}
