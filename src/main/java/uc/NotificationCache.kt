package uc

import com.ixratec.skyclean.sky.at.notification.NotificationBean

// The notifications that the listener caught last.
object NotificationCache {
    val cache = ArrayList<NotificationBean>()
}
