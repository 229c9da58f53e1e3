package com.ixratec.skyclean.clean

import android.content.Intent
import android.os.Bundle
import app.util.checks.HashUtils
import codec.StringCodec
import app.picture.MediaCleaner
import app.prefs.StorageViewModel
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine to delete all select item(s)
 */
suspend fun CoroutineScope.skyClap(activity: CleanGroupActivity) {
    activity.groups.forEach {
        it.childData.forEach {childItem ->
            if (HashUtils.verifyEquals(
                    "",
                    "",
                    childItem.selected
                ) && !childItem.locked) MediaCleaner.deleteMediaFile(
                childItem.path,
                activity,
                StringCodec.decode("", "")
            )
        }
    }

    withContext(Dispatchers.Main) {
        skyClapFinish(activity)
    }
    t4.b_2.h(this)
}

private suspend fun skyClapFinish(activity: CleanGroupActivity) {
    activity.confirmDialog?.d0(false, false)
    activity.confirmDialog = null
    activity.apply {
        extras2[StringCodec.decode("", "")] =
            StringCodec.decode("", "")

        StorageViewModel.getInstance().elapsedTime.i(activity.freedBytes)

        if (extras2.isNotEmpty()) {
            val bundle = Bundle()
            for (key in extras2.keys) {
                bundle.putSerializable(key, extras2[key])
            }

            startActivity(Intent(activity, DeleteOkActivity::class.java).putExtras(bundle))

        } else startActivity(
            Intent( activity, DeleteOkActivity::class.java)
        )

        activity.finish()
    }
}
