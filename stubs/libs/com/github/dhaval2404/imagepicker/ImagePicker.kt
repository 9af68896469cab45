// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, JitPack only). The library's own picker screen is
// replaced by the system's: galleryOnly() asks ACTION_GET_CONTENT for an image, cameraOnly() asks
// MediaStore.ACTION_IMAGE_CAPTURE, started for result with the caller's request code, so the answer (the image's
// Uri in Intent.data, as the library returns it) reaches the caller's onActivityResult.
// This machine has no camera or gallery: a run answers the request, e.g. under Robolectric
// shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(uri)).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker {
    class Builder(private val activity: Activity) {
        private var camera = false

        fun cameraOnly() = apply { camera = true }

        fun galleryOnly() = apply { camera = false }

        fun start(requestCode: Int) {
            val intent = if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            else Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        fun with(activity: Activity) = Builder(activity)
    }
}
