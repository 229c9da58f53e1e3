package com.ixratec.skyclean.sky.at.normal.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.strings.StringDecoder
import app.widget.BoostWidgetUpdater

// Define BoostWidget class which extends AppWidgetProvider
class BoostWidget : AppWidgetProvider() {

    // Override method onAppWidgetOptionsChanged
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        // Printing debug message
        Log.d(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
    }

    // Override method onDeleted
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // Printing debug message
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // Printing debug message
        Log.d(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))

        // Get the AppWidgetManager instance from service
        val appWidgetManager = context.getSystemService(StringDecoder.decode("", "")) as AppWidgetManager

        val componentName = StringDecoder.decode("", "")

        // Update the widget
        BoostWidgetUpdater.updateWidget(context, appWidgetManager)
    }

    // Override method onUpdate
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Iterate through the widget instances
        for (appWidgetId in appWidgetIds) {
            // Update each widget
            BoostWidgetUpdater.updateWidget(context, appWidgetManager)
        }
    }

    // Override method onDisabled
    override fun onDisabled(context: Context) {
        // Printing debug message
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    // Override method onEnabled
    override fun onEnabled(context: Context) {
        // Printing debug message
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
