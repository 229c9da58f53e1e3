/*
 * Fills a PictureActivity's item list for its current fileType, then refreshes its adapters and
 * size labels. Depending on which decoded constant fileType matches, it either queries a
 * MediaStore collection (images, audio, video or files) through MediaCleaner, or turns
 * ManageStore's installed-app list into ScanBeans with rendered icon bitmaps. After the results
 * are appended to activity.items, system entries may be inserted at the front and the first
 * non-system entry may be preselected, with both steps gated by stored preference flags. Querying
 * runs in the caller's context and UI work switches to Dispatchers.Main; cancelCoroutineJob runs
 * last unless the list turned out empty.
 */
package app.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import com.ixratec.skyclean.sky.at.picture.PictureActivity
import com.ixratec.skyclean.sky.at.picture.ScanBean
import ic.StringDecoder
import app.binding.NativeAdContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.PreferenceHelper
import app.connection.cancelCoroutineJob
import uc.ManageStore

/**
 * Requires activity.binding to be a NativeAdContainerBinding, since the Main block casts it
 * without a check and a different binding throws ClassCastException there.
 */
suspend fun CoroutineScope.pictureInitCoroutine(activity: PictureActivity) {
    val context: Context = activity
    // Declared without a value so that every branch below must assign it exactly once before it is
    // read.
    val arrayList: java.util.ArrayList<ScanBean>
    val fileType = activity.fileType

    // Branches are tested in order and the first match wins; a fileType matching none of them
    // yields an empty list from the final else.
    if (fileType == StringDecoder.decode("", "")) {
        arrayList = MediaCleaner.queryMedia(
            context,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    } else {
        if (fileType == StringDecoder.decode("", "")) {
            val apps = ManageStore.loadApps(context)
            val scanBeans = ArrayList<ScanBean>()
            for (i in apps.indices) {
                // Skips this app's own package so it never lists itself.
                if (apps[i].packageName != context.packageName) {
                    val drawable = apps[i].res
                    // Apps without an icon drawable are left out entirely, not added with a null
                    // bitmap.
                    if (drawable != null) {
                        val packageName = apps[i].packageName
                        val size = apps[i].size.toLong()
                        // A non-opaque icon gets ARGB_8888 to keep its alpha channel, and an
                        // opaque one gets the smaller RGB_565. createBitmap throws if the
                        // intrinsic width or height is zero or negative.
                        val bitmap = Bitmap.createBitmap(
                            drawable.intrinsicWidth, drawable.intrinsicHeight,
                            if (drawable.opacity != android.graphics.PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                        )
                        val canvas = Canvas(bitmap)
                        // Bounds must be set before draw, or the drawable paints into whatever
                        // bounds it had before instead of filling the new bitmap.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable.draw(canvas)
                        val name = apps[i].name
                        scanBeans.add(ScanBean(null, packageName, size, 0L, bitmap, false, name))
                    }
                }
            }
            arrayList = scanBeans
        } else {
            val scanBeans = when {
                fileType == StringDecoder.decode("", "") -> {
                    MediaCleaner.queryMedia(
                        context,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                fileType == StringDecoder.decode("", "") -> {
                    MediaCleaner.queryMedia(
                        context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        null,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                fileType == StringDecoder.decode("", "") -> {
                    // The files collection is looked up for a decoded volume name and queried with
                    // an explicit two-column projection, while the other queries pass null.
                    val contentUri = MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
                    MediaCleaner.queryMedia(
                        context,
                        contentUri,
                        arrayOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        ),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
                else -> java.util.ArrayList<ScanBean>()
            }
            arrayList = scanBeans
        }
    }

    // Appends to the list and does not replace it, so items already in activity.items stay ahead
    // of the new results.
    activity.items.addAll(arrayList)

    // Put a system entry at the top unless the stored flag is set
    val fileType2 = activity.fileType
    // Each matching block inserts at index 0, so an entry added later sits in front of one added
    // earlier.
    if (fileType2 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        // The flag counts as set only if the key exists and holds true, so a missing key leads to
        // the entry being inserted.
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            // This entry adds 5242880 to the total summed in the Main block below, even when no
            // other items exist.
            activity.items.add(0, ScanBean(null, "", 5242880L, 0L, null, true, null, false, true))
        }
    }

    if (fileType2 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            activity.items.add(0, ScanBean(null, "", 5242880L, 0L, null, true, null, false, true))
        }
    }

    if (fileType2 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            activity.items.add(0, ScanBean(null, "", 5242880L, 0L, null, true, null, false, true))
        }
    }

    if (fileType2 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            activity.items.add(0, ScanBean(null, "", 5242880L, 0L, null, true, null, false, true))
        }
    }

    // This check runs after the system entries are added, so the dialog appears only when there
    // are no query results and no entry was inserted. Returning here skips the adapter refresh and
    // cancelCoroutineJob.
    if (activity.items.isEmpty()) {
        withContext(Dispatchers.Main) {
            PictureActivity.showConfirmDialog(activity, StringDecoder.decode("", ""))
        }
        return
    }

    // Preselect the first non-system entry unless the stored flag is set
    val fileType3 = activity.fileType
    // Only the first item whose isSystemFile is false is selected. scanFinished becomes true only
    // when such an item exists; if every item is a system entry, it keeps its previous value.
    if (fileType3 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            val size = activity.items.size
            for (i in 0 until size) {
                if (!activity.items[i].isSystemFile) {
                    activity.items[i].select = true
                    activity.scanFinished = true
                    break
                }
            }
        }
    }

    if (fileType3 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            val size = activity.items.size
            for (i: Int in 0 until size) {
                if (!activity.items[i].isSystemFile) {
                    activity.items[i].select = true
                    activity.scanFinished = true
                    break
                }
            }
        }
    }

    if (fileType3 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            val size = activity.items.size
            for (i in 0 until size) {
                if (!activity.items[i].isSystemFile) {
                    activity.items[i].select = true
                    activity.scanFinished = true
                    break
                }
            }
        }
    }

    if (fileType3 == StringDecoder.decode("", "")) {
        val key = StringDecoder.decode("", "")
        if (!(PreferenceHelper.getPreferences().contains(key) && PreferenceHelper.getPreferences().getBoolean(key, false))) {
            val size = activity.items.size
            for (i in 0 until size) {
                if (!activity.items[i].isSystemFile) {
                    activity.items[i].select = true
                    activity.scanFinished = true
                    break
                }
            }
        }
    }

    // Adapter flags are set before notifyDataSetChanged so that the rebinding sees the new hint
    // and guide state.
    withContext(Dispatchers.Main) {
        val gridAdapter = activity.gridAdapter
        if (gridAdapter != null) {
            gridAdapter.enableHint = activity.scanFinished
        }
        val listAdapter = activity.listAdapter
        if (listAdapter != null) {
            listAdapter.guideEnabled = activity.scanFinished
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged()
        }
        if (activity.listAdapter != null) {
            activity.listAdapter?.notifyDataSetChanged()
        }

        // Sums every item, system entries included. For example, one 1000-byte file plus one
        // system entry gives 5243880.
        var totalSize = 0L
        for (item in activity.items) {
            totalSize += item.size
        }

        val formattedSize = ByteSizeFormatter.format(totalSize)

        // Tried in order, and the first unit substring found in the formatted text wins: that
        // substring is stripped from tvSize and the matching unit is written to tvUnit. If none
        // match, both labels keep their earlier text.
        if (formattedSize.contains(StringDecoder.decode("", ""))) {
            (activity.binding as NativeAdContainerBinding).tvSize.setText(formattedSize.replace(StringDecoder.decode("", ""), ""))
            (activity.binding as NativeAdContainerBinding).tvUnit.setText(StringDecoder.decode("", ""))
        } else if (formattedSize.contains(StringDecoder.decode("", ""))) {
            (activity.binding as NativeAdContainerBinding).tvSize.setText(formattedSize.replace(StringDecoder.decode("", ""), ""))
            (activity.binding as NativeAdContainerBinding).tvUnit.setText(StringDecoder.decode("", ""))
        } else if (formattedSize.contains(StringDecoder.decode("", ""))) {
            (activity.binding as NativeAdContainerBinding).tvSize.setText(formattedSize.replace(StringDecoder.decode("", ""), ""))
            (activity.binding as NativeAdContainerBinding).tvUnit.setText(StringDecoder.decode("", ""))
        } else if (formattedSize.contains(StringDecoder.decode("", ""))) {
            (activity.binding as NativeAdContainerBinding).tvSize.setText(formattedSize.replace(StringDecoder.decode("", ""), ""))
            (activity.binding as NativeAdContainerBinding).tvUnit.setText(StringDecoder.decode("", ""))
        }

        // Runs after the selection and adapters are updated, so it works on the final state of
        // items.
        val companion = PictureActivity
        val act = activity
        companion.updateSelectionSize(act)
    }

    // Reached only after the Main block has finished, because withContext suspends until it
    // completes.
    cancelCoroutineJob()
}
