package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Build

object SizeAllocationHelper {
    // Asks the launcher to pin the given widget provider to the home screen, where it can.
    fun updateWidget(context: Context, provider: Class<out AppWidgetProvider>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            appWidgetManager.requestPinAppWidget(ComponentName(context, provider), null, null)
        }
    }
}
