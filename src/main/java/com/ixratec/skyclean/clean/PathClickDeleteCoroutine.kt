/*
 * Deletes one tapped media item off the main thread, then updates the UI and opens the result
 * screen. The coroutine deletes the file unless the item is locked, then switches to Main. There
 * it dismisses the deleting dialog, removes the item from the group, refreshes the list, publishes
 * the freed size, forwards the activity's extras to DeleteOkActivity and finishes the activity.
 */
package com.ixratec.skyclean.clean

import android.content.Intent
import android.os.Bundle
import codec.StringCodec
import app.picture.MediaCleaner
import app.prefs.StorageViewModel
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
    // The size is read before the item is removed from the list, so the later step still has it.
    val fileSize = childItem.size
    // Locked items keep their file, yet the main-thread step still removes them from the list and
    // publishes their size.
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
    // Cancels the scope this coroutine runs in, which is the one-off IO scope created for the tap.
    cancel()
}

private suspend fun deleteChildResult(
    activity: CleanGroupActivity,
    groupPosition: Int,
    childPosition: Int,
    fileSize: Long?
) {
    // Dismiss dialog after deletion is complete
    activity.deletingDialog?.d0(false, false)
    activity.deletingDialog = null

    // Remove media from result list
    val child = activity.groups[groupPosition].childData
    // Removes the item by value, so the first element equal to it is taken out of the group.
    activity.groups[groupPosition]
        .childData.remove(child[childPosition])

    activity.adapter.groups = activity.groups
    activity.adapter.notifyDataSetChanged()

    // Re-show select result data
    activity.binding.expandableList.collapseGroup(groupPosition)
    activity.binding.expandableList.expandGroup(groupPosition)

    // Publish the freed size
    StorageViewModel.get
        .elapsedTime.value = fileSize

    activity.apply {
        // This entry is added before the check, so extras is not empty there.
        extras[StringCodec.decode("", "")] =
            StringCodec.decode("", "")

        if (extras.isNotEmpty()) {
            val bundle = Bundle()
            // Each extra is copied into the Bundle through putSerializable.
            for (key in extras.keys) {
                bundle.putSerializable(key, extras[key])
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
