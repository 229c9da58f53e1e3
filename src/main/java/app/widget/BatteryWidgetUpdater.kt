/*
 * Rebuilds the battery home-screen widget from AppState.retryCount, which feeds both a percentage
 * label and a progress bar, and wires a button that opens ZeroActivity. The finished RemoteViews
 * replace the views of every placed BatteryWidget at once, because the update targets the
 * provider's ComponentName rather than single widget ids.
 */
package app.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import android.widget.RemoteViews
import app.state.AppState
import app.util.StringDecoder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.ZeroActivity
import com.ixratec.skyclean.sky.at.normal.widget.BatteryWidget

object BatteryWidgetUpdater {
    @SuppressLint("RemoteViewLayout")
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager) {
        val views = RemoteViews(context.packageName, R.layout.sky_battery_widget)

        views.setTextViewText(
            R.id.name, StringDecoder.decode("", "") + AppState.retryCount + "%"
        )

        // Max is fixed at 100, so retryCount is treated as a percent: a count of 42 gives a bar
        // 42/100 full and a label ending in "42%".
        views.setProgressBar(
            R.id.skyWidgetProgress,
            100,
            AppState.retryCount,
            false
        )

        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        val priButtonIntent =
            Intent(context, ZeroActivity::class.java).putExtras(bundle)
        priButtonIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        StringDecoder.decode("", "")
        // Request code 222 differs from the boost (111) and storage (333) widgets. Their intents
        // are otherwise equal, so a shared code would let FLAG_CANCEL_CURRENT here cancel another
        // widget's pending intent.
        val priButtonPendingIntent = PendingIntent.getActivity(
            context, 222, priButtonIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btn, priButtonPendingIntent)

        val viewMapping: MutableMap<SizeF, RemoteViews> = mutableMapOf(
            SizeF(180.0f, 110.0f) to views,
        )

        val thisWidget = ComponentName(context, BatteryWidget::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appWidgetManager.updateAppWidget(thisWidget, RemoteViews(viewMapping))
        } else {
            appWidgetManager.updateAppWidget(thisWidget, views)
        }
    }
}
