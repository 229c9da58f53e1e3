package com.ixratec.skyclean.sky.at.picture

import android.graphics.Bitmap
import android.net.Uri

// One file that the media scan found: its content uri, path, size in bytes, date or play length (ms), thumbnail and
// name; whether it is selected, a system file that can't be selected, or the example entry of the first-use hint.
class ScanBean(
    var uri: Uri?,
    var path: String,
    var size: Long,
    var time: Long,
    var bitmap: Bitmap?,
    var select: Boolean,
    var name: String?,
    var isSystemFile: Boolean = false,
    var isGuide: Boolean = false
)
