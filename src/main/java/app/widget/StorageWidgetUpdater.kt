/*
 * Rebuilds the storage widget from the total storage and a used figure computed from
 * CleanListHelper's selected rubbish size. That used value is computed three separate times, for a
 * log line, the label and the progress bar. The result replaces every placed StorageWidget and
 * includes a button that opens ZeroActivity.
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
import android.util.Log
import android.util.SizeF
import android.widget.RemoteViews
import app.clean.CleanListHelper
import app.prefs.getTotalStorageGb
import app.prefs.getUsedStorageGb
import app.util.StringDecoder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.ZeroActivity
import com.ixratec.skyclean.sky.at.normal.widget.StorageWidget

object StorageWidgetUpdater {
    init {
        StringDecoder.decode("", "")
    }

    @SuppressLint("RemoteViewLayout")
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager) {
        val views = RemoteViews(context.packageName, R.layout.sky_storage_widget)

        Log.i(
            StringDecoder.decode("",""),
            StringDecoder.decode("", "") + getUsedStorageGb(
                CleanListHelper.getSelectedRubbishSize())
        )


        // The label is a decoded prefix, the used figure, a second decoded string and the total,
        // concatenated in that order.
        views.setTextViewText(
            R.id.name, StringDecoder.decode("", "") + getUsedStorageGb(
                CleanListHelper.getSelectedRubbishSize())
                    + StringDecoder.decode("", "") + getTotalStorageGb() + ""
        )
        // Both values are scaled by 100 and truncated to Int because setProgressBar takes
        // integers, which keeps two decimals. For example, used 54.378 of 128 becomes 5437 of
        // 12800, a bar about 42% full.
        views.setProgressBar(
            R.id.skyWidgetProgress,
            (getTotalStorageGb().toDouble() * 100.0).toInt(),
            (getUsedStorageGb(
                CleanListHelper.getSelectedRubbishSize()).toDouble()
                    * 100.0
                    ).toInt(),
            false
        )

        // 创建 Bundle 并设置数据
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("",""), StringDecoder.decode("", ""))

        // 创建 Intent 并将 Bundle 作为 Extras 走进创建的组件
        val priButtonIntent =
            Intent(context, ZeroActivity::class.java).putExtras(bundle)
        priButtonIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        StringDecoder.decode("", "")
        // Request code 333 keeps this pending intent separate from the battery and boost widgets'
        // ones, which target the same activity.
        val priButtonPendingIntent = PendingIntent.getActivity(
            context, 333, priButtonIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btn, priButtonPendingIntent)


        val viewMapping: MutableMap<SizeF, RemoteViews> = mutableMapOf(
            SizeF(180.0f, 110.0f) to views,
        )

        val thisWidget = ComponentName(context, StorageWidget::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appWidgetManager.updateAppWidget(thisWidget, RemoteViews(viewMapping))
        } else {
            appWidgetManager.updateAppWidget(thisWidget, views)
        }
    }
}
