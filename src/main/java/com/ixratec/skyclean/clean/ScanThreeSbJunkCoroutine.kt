/*
 * Coroutine body that fills the first three groups of the scan screen's scannedItems from three
 * media queries, then marks the scan as started. The rows of each query become ChildItem entries
 * appended to one group, and that group's groupSize is set to the sum of their sizes. create
 * stores the CoroutineScope it receives, and the body cancels that scope once all three groups are
 * filled. invoke runs create and then the body once, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixratec.skyclean.clean

import android.provider.MediaStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.picture.MediaCleaner
import strings.decode

@DebugMetadata(c = "com.ixratec.skyclean.sky.at.clean.CleanScanActivity\$scanCleanThreeSbJunk\$1", f = "CleanScanActivity.kt", l = [], m = "invokeSuspend")
internal class ScanThreeSbJunkCoroutine(
    val activity: CleanScanActivity,
    completion: Continuation<Unit>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    /**
     * Set only by create, and the body needs it to be non-null.
     */
    private var scope: CoroutineScope? = null

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.getOrThrow()
        // Throws if create was given a null scope, so the body must be started through create or
        // invoke with a real scope.
        val scope = scope as CoroutineScope
        MediaCleaner.apply {
            // The first query fills group 0, and the second and third queries follow the same
            // shape for groups 1 and 2.
            val imgCursor = queryMedia(
                context = activity,
                contentUri = MediaStore.Files.getContentUri(decode(chars = "", ints = "")),
                projection = arrayOf(
                    decode(
                        chars = "",
                        ints = ""
                    ), decode(chars = "", ints = "")),
                mediaType = decode(chars = "", ints = ""),
                sortOrder = decode(chars = "", ints = "")
            )
            // Running total for group 0. With no rows it stays 0, so the group's size is 0, and
            // rows of 100 and 250 give 350.
            var img: Long = 0
            imgCursor.forEach {
                val selectedItem = ExpandableMode.ChildItem().apply {
                    label =
                        decode(chars = "", ints = "")
                    name = it.name
                    size = it.size
                    selected = it.select
                    path = it.path
                    time = it.time
                    isSystemFile = it.isSystemFile
                }
                // Appends without clearing, so entries already in the group stay and this run's
                // rows come after them. scannedItems must hold at least three groups or these
                // index accesses throw.
                activity.scannedItems[0].childData.add(selectedItem)
                img += selectedItem.size
            }

            // Assigned rather than added to, so the group size counts only the rows from this
            // query.
            activity.scannedItems[0].groupSize = img

            val vdoCursor = queryMedia(
                context = activity,
                contentUri = MediaStore.Files.getContentUri(decode(chars = "", ints = "")),
                projection = arrayOf(
                    decode(chars = "", ints = ""),
                    decode(chars = "", ints = "")),
                mediaType = decode(chars = "", ints = ""),
                sortOrder = decode(chars = "", ints = "")
            )
            var vdo: Long = 0
            vdoCursor.forEach {
                val selectedItem = ExpandableMode.ChildItem().apply {
                    label =
                        decode(chars = "", ints = "")
                    name = it.name
                    size = it.size
                    selected = it.select
                    path = it.path
                    time = it.time
                    isSystemFile = it.isSystemFile
                }
                activity.scannedItems[1].childData.add(selectedItem)
                vdo += selectedItem.size
            }
            activity.scannedItems[1].groupSize = vdo


            val auCursor = queryMedia(
                context = activity,
                contentUri = MediaStore.Files.getContentUri(decode(chars = "", ints = "")),
                projection = arrayOf(
                    decode(chars = "", ints = ""),
                    decode(chars = "", ints = "")),
                mediaType = decode(chars = "", ints = ""),
                sortOrder = decode(chars = "", ints = "")
            )
            var au: Long = 0
            auCursor.forEach {
                val selectedItem = ExpandableMode.ChildItem().apply {
                    label =
                        decode(chars = "", ints = "")
                    name = it.name
                    size = it.size
                    selected = it.select
                    path = it.path
                    time = it.time
                    isSystemFile = it.isSystemFile
                }
                activity.scannedItems[2].childData.add(selectedItem)
                au += selectedItem.size
            }
            activity.scannedItems[2].groupSize = au
            // Set only after all three groups have been filled and sized.
            activity.scanStarted = true
        }
        // Cancels the scope handed to create, which also cancels any other work running in that
        // scope.
        scope.cancel()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val scan6Coroutine = ScanThreeSbJunkCoroutine(activity, completion as Continuation<Unit>)
        // Keeps the launching scope so the body can cancel it once the scan is done.
        scan6Coroutine.scope = value as CoroutineScope?
        return scan6Coroutine
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ScanThreeSbJunkCoroutine).invokeSuspend(Result.success(Unit))
    }
}
