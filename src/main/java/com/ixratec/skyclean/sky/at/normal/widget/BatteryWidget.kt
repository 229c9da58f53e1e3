package com.ixratec.skyclean.sky.at.normal.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.strings.StringDecoder
import app.widget.BatteryWidgetUpdater

/**
 * BatteryWidget class extends AppWidgetProvider which is used to manage app widget
 */
class BatteryWidget : AppWidgetProvider() {

    // Called when widget options are changed
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.d(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
    }

    // Called when a specific widget instance is deleted
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    // Called when a broadcast is received by widget
    @SuppressLint("ObsoleteSdkInt")
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Log.d(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))

        // Get instance of AppWidgetManager
        val appWidgetManager = context.getSystemService(StringDecoder.decode("", "")) as AppWidgetManager

        val componentName = StringDecoder.decode("", "")
        // Update widget with new data
        BatteryWidgetUpdater.updateWidget(context, appWidgetManager)
    }

    // Called when it's time to update widget
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Loop through all the widgets
        for (appWidgetId in appWidgetIds) {
            // Update the widget with new data
            BatteryWidgetUpdater.updateWidget(context, appWidgetManager)
        }
    }

    // Called when the widget is disabled
    override fun onDisabled(context: Context) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    // Called when the widget is enabled
    override fun onEnabled(context: Context) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
