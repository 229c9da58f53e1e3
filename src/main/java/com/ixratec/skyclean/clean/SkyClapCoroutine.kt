/*
 * Deletes every selected, unlocked media item across all groups off the main thread, then finishes
 * on Main. After the loop, it dismisses the deleting dialog, publishes the activity's selectedSize
 * and forwards the extras to DeleteOkActivity. It then finishes the activity and cancels its own
 * scope.
 */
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Coroutine to delete all select item(s)
 */
suspend fun CoroutineScope.skyClap(activity: CleanGroupActivity) {
    activity.groups.forEach {
        // An item is deleted only if HashUtils.verifyEquals passes for its selected flag and the
        // item is not locked.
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
    // Cancels the scope that launched this coroutine once the result screen has been started.
    cancel()
}

private suspend fun skyClapFinish(activity: CleanGroupActivity) {
    activity.deletingDialog?.d0(false, false)
    activity.deletingDialog = null
    activity.apply {
        extras[StringCodec.decode("", "")] =
            StringCodec.decode("", "")

        // Publishes the total kept by the activity rather than one counted here, so skipped items
        // are not subtracted.
        StorageViewModel.get.elapsedTime.value = activity.selectedSize

        if (extras.isNotEmpty()) {
            val bundle = Bundle()
            for (key in extras.keys) {
                bundle.putSerializable(key, extras[key])
            }

            startActivity(Intent(activity, DeleteOkActivity::class.java).putExtras(bundle))

        } else startActivity(
            Intent( activity, DeleteOkActivity::class.java)
        )

        activity.finish()
    }
}
