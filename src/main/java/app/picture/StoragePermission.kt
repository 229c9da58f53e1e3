/*
 * Checks and requests storage access, splitting on API R: from R on it uses the all-files access
 * check and settings screen, below R a runtime permission.
 */
package app.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.state.AppState

fun hasStoragePermission(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        ContextCompat.checkSelfPermission(context, ic.a_2.a("", "")) == PackageManager.PERMISSION_GRANTED
    }
}

fun requestStoragePermission(activity: Activity) = with(activity) {
    AppState.isNoticeShown = true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If starting the settings screen with this package's URI throws, it retries with an
        // intent carrying only an action; both use request code 1993.
        try {
            val intent = Intent(ic.a_2.a("", ""))
            intent.addCategory(ic.a_2.a("", ""))

            intent.data = Uri.parse(
                String.format(ic.a_2.a("", ""), applicationContext.packageName)
            )
            startActivityForResult(intent, 1993)
        } catch (e: Exception) {
            val intent = Intent()
            intent.action = ic.a_2.a("", "")
            startActivityForResult(intent, 1993)
        }
    } else {
        // Below R the answer arrives through the permission-result callback under request code
        // 1991, not as an activity result.
        ActivityCompat.requestPermissions(this, arrayOf(ic.a_2.a("", "")), 1991)
    }
}
