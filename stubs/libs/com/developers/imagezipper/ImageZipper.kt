// Stand-in for ImageZipper (com.github.amanjeetsingh150:ImageZipper, JitPack only): decodes an image, scales it
// down to fit maxWidth x maxHeight (keeping its aspect ratio) and writes it as JPEG at the set quality into the
// app's cache dir (cache/images/<same name>), as the library does.
package com.developers.imagezipper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ImageZipper(private val context: Context) {
    private var quality = 80
    private var maxWidth = 612
    private var maxHeight = 816

    fun setQuality(quality: Int) = apply { this.quality = quality }

    fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }

    fun setMaxHeight(maxHeight: Int) = apply { this.maxHeight = maxHeight }

    @Throws(IOException::class)
    fun compressToFile(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode image ${file.path}")
        val scale = min(1f, min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height))
        val scaled = Bitmap.createScaledBitmap(bitmap,
            max(1, (bitmap.width * scale).roundToInt()), max(1, (bitmap.height * scale).roundToInt()), true)
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val out = File(dir, file.name)
        FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return out
    }
}
