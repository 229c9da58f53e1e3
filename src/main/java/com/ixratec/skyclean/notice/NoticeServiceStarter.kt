/*
 * Starts PowerfulNoticeService, in the foreground on API 26 to 30 and as a plain service below
 * that, with one instance shared lazily through the companion.
 */
package com.ixratec.skyclean.notice

import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixratec.skyclean.notice.powerful.PowerfulNoticeService

class NoticeServiceStarter {

    fun startNoticeService(context: Context) {
        val intent = Intent(
            context,
            PowerfulNoticeService::class.java
        )
        // On API 31 and later it returns without starting anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    companion object {
        val lazyManager by lazy { NoticeServiceStarter() }
    }
}
