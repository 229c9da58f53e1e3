package uc

import android.content.Context
import android.content.Intent
import app.prefs.PreferenceHelper
import app.state.AppState
import com.ixratec.skyclean.sky.at.notification.ManageBean
import java.io.File

// The installed apps, and which of them have their notifications blocked (kept in the preferences).
object ManageStore {
    private const val BLOCKED_KEY = "manage_blocked"

    // The apps that the launcher shows, by label.
    fun loadApps(context: Context): List<ManageBean> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val blocked = blockedPackages()
        return pm.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .map {
                val size = it.sourceDir?.let { path -> File(path).length() } ?: 0L
                ManageBean(pm.getApplicationLabel(it).toString(), pm.getApplicationIcon(it), it.packageName, size,
                    it.packageName in blocked)
            }
            .sortedBy { it.name }
    }

    // The list the manage screen shows, loaded once into AppState.manageBeans.
    fun getManageList(context: Context): List<ManageBean> {
        if (AppState.manageBeans.isEmpty()) AppState.manageBeans.addAll(loadApps(context))
        return AppState.manageBeans
    }

    fun save(beans: List<ManageBean>) {
        PreferenceHelper.getPreferences().edit()
            .putStringSet(BLOCKED_KEY, beans.filter { it.select }.map { it.packageName }.toSet()).apply()
    }

    private fun blockedPackages(): Set<String> =
        PreferenceHelper.getPreferences().getStringSet(BLOCKED_KEY, emptySet()) ?: emptySet()
}
