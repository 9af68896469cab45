/*
 * Holds a document image as an optional content Uri and a file path.
 */
package com.ixvavan.newcode.ui.signup.model

import android.net.Uri

data class DocumentImageModel(val imageURI: Uri?, val imagePath: String)
