package com.ixratec.skyclean.sky.at.notification

import android.graphics.drawable.Drawable

// One installed app: its label, icon, package, size in bytes, and whether its notifications are blocked.
data class ManageBean(var name: String, var res: Drawable?, var packageName: String, var size: Long, var select: Boolean)
