/*
 * Outcome of a background download: local image Uri, source URL and a preview flag.
 */
package com.quaberia.diy.theme.res.bg.model

import android.net.Uri

data class BgDownloadResult(
    val imgLocalUri: Uri?,
    val downloadUrl: String,
    val hasShowPreview: Boolean = true,
)
