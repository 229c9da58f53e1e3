package com.ixratec.skyclean.clean

import android.content.Intent
import android.os.Bundle
import codec.StringCodec
import app.picture.MediaCleaner
import app.prefs.StorageViewModel
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine to delete a single media item.
 */
suspend fun CoroutineScope.pathClickDelete(
    activity: CleanGroupActivity,
    groupPosition: Int,
    childPosition: Int
) {
    val childItem = activity.groups[groupPosition].childData[childPosition]
    val fileSize = childItem.size
    if (!childItem.locked) {
        MediaCleaner.deleteMediaFile(
            childItem.path,
            activity,
            StringCodec.decode("", "")
        )
    }

    withContext(Dispatchers.Main) {
        deleteChildResult(activity, groupPosition, childPosition, fileSize)
    }
    t4.b_2.h(this)
}

private suspend fun deleteChildResult(
    activity: CleanGroupActivity,
    groupPosition: Int,
    childPosition: Int,
    fileSize: Long?
) {
    // Dismiss dialog after deletion is complete
    activity.confirmDialog?.d0(false, false)
    activity.confirmDialog = null

    // Remove media from result list
    val child = activity.groups[groupPosition].childData
    activity.groups[groupPosition]
        .childData.remove(child[childPosition])

    activity.adapter.groups = activity.groups
    activity.adapter.notifyDataSetChanged()

    // Re-show select result data
    activity.binding.expandableList.collapseGroup(groupPosition)
    activity.binding.expandableList.expandGroup(groupPosition)

    // Publish the freed size
    StorageViewModel.getInstance()
        .elapsedTime.i(fileSize)

    activity.apply {
        extras2[StringCodec.decode("", "")] =
            StringCodec.decode("", "")

        if (extras2.isNotEmpty()) {
            val bundle = Bundle()
            for (key in extras2.keys) {
                bundle.putSerializable(key, extras2[key])
            }

            startActivity(
                Intent(
                    activity,
                    DeleteOkActivity::class.java
                ).putExtras(bundle)
            )

        } else startActivity(
            Intent(
                activity,
                DeleteOkActivity::class.java
            )
        )

        activity.finish()
    }
}
