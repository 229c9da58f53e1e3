package com.ixratec.skyclean.sky.at.notification

// One caught notification: its icon (an Icon or a Bitmap, or null), title and text, and whether it is selected.
data class NotificationBean(var res: Any?, var title: String, var content: String, var select: Boolean)
