/*
 * Finds and removes media and junk files through the MediaStore content provider. queryMedia runs
 * one unfiltered query and walks every row. It picks a filter by comparing mediaType with decoded
 * strings, and each row that passes becomes a ScanBean holding a content Uri, the path, a size, a
 * time or length value, an optional thumbnail and a name. The four keyword lists are read only by
 * those filters. deleteMediaFile removes one entry by path, first through the content resolver,
 * then from the file system if no row went, and finishes with a broadcast.
 */
package app.picture

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.ixratec.skyclean.sky.at.picture.ScanBean
import strings.StringDecoder
import java.io.File

object MediaCleaner {
    /**
     * Nine keywords for the junk-file filter in queryMedia: a row's lowercased file name is tested
     * against each with vd.k_2.R, and the first match lets it through. The list is mutable and
     * shared, so adding an entry changes every later scan.
     */
    @JvmField
    val junkFileKeywords = arrayListOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    /**
     * The single keyword for the temp-file filter; there the lowercased name is tested with
     * vd.n_2.W rather than vd.k_2.R.
     */
    @JvmField
    val tempFileKeywords = arrayListOf(
        StringDecoder.decode("", "")
    )

    /**
     * Seventeen keywords for the folder filter, tested like the junk-file list; a match alone is
     * not enough, because the entry must also be older than ninety days.
     */
    @JvmField
    val junkFolderKeywords = arrayListOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    /**
     * One keyword checked against the lowercased name in the first image filter; a match sets
     * isExcluded, which feeds isScreenshot and so makes the row eligible regardless of size or
     * age.
     */
    @JvmField
    val excludedImageKeywords = arrayListOf(
        StringDecoder.decode("", "")
    )

    /**
     * Nothing happens for a null or empty path. Otherwise the provider delete runs first and the
     * file-system delete is only a fallback. A broadcast carrying the file Uri is sent in every
     * case, even when neither delete removed anything.
     */
    fun deleteMediaFile(path: String?, context: Context, mediaType: String) {
        if (!TextUtils.isEmpty(path)) {
            // Any mediaType matching none of the three decoded strings falls back to the Files
            // table, for a volume name also produced by StringDecoder.
            val contentUri: Uri = when (mediaType) {
                StringDecoder.decode("", "") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                StringDecoder.decode("", "") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                StringDecoder.decode("", "") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri(StringDecoder.decode("", ""))
            }
            // The path goes in as the only selection argument, bound to a placeholder in the
            // decoded selection, so it is never spliced into SQL; the return value counts removed
            // rows.
            val deletedRows = context.contentResolver.delete(
                contentUri,
                StringDecoder.decode("", ""),
                arrayOf(path)
            )
            // Zero rows means the provider removed no matching entry, so the file is deleted
            // directly; the result of File.delete is ignored, so a failure here is silent.
            if (deletedRows == 0) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
            val intent = Intent(StringDecoder.decode("", ""))
            val uri = Uri.fromFile(File(path))
            intent.data = uri
            context.sendBroadcast(intent)
        }
    }

    /**
     * Silences the lint check on getColumnIndex, which returns -1 for a missing column; several
     * branches use it instead of getColumnIndexOrThrow.
     */
    @SuppressLint("Range")
    fun queryMedia(
        context: Context,
        contentUri: Uri,
        projection: Array<String>?,
        sortOrder: String?,
        mediaType: String
    ): ArrayList<ScanBean> {
        // Returned as is, so a null cursor or a mediaType that matches no branch yields an empty
        // list rather than null.
        val mediaList = ArrayList<ScanBean>()
        // No selection is passed, so every row of contentUri is read and all filtering happens
        // below; projection must include each column the chosen branch reads.
        val cursor: Cursor? = context.contentResolver.query(contentUri, projection, null, null, sortOrder)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row is handled by the first branch whose decoded string equals mediaType;
                // the same branch applies to every row of one call.
                when (mediaType) {
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        // Only writes a log line; it does not decide whether the row is kept.
                        if (vd.n_2.W(path, StringDecoder.decode("", ""))) {
                            Log.i(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + path + StringDecoder.decode("", "")
                            )
                        }
                        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val lastModifiedTime = File(path).lastModified()
                        // Worked example: a file last modified 2,000,000 ms before now gives
                        // 2,000,000 > 1,814,400, so isUseless is true; one modified 1,000,000 ms
                        // ago gives false. A missing file reports lastModified 0, which makes the
                        // difference huge and the flag true.
                        val isUseless = System.currentTimeMillis() - lastModifiedTime > 1814400L

                        // The name is the part of path after the index vd.n_2.f0 returns, plus
                        // one; if that call returned -1, substring(0) would keep the whole path.
                        // It is lowercased only for the keyword tests.
                        val fileName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1).lowercase()
                        var isExcluded = false
                        for (keyword in excludedImageKeywords) {
                            if (vd.n_2.W(fileName, keyword)) {
                                isExcluded = true
                                break
                            }
                        }

                        // True through the exclusion keyword or through a second check on the full
                        // path.
                        val isScreenshot = isExcluded || vd.n_2.W(path, StringDecoder.decode("", ""))

                        // Kept when it matches a keyword, or when it is small and has not been modified lately
                        if ((isScreenshot || (isUseless && fileSize < 1024)) &&
                            vd.k_2.V(path, StringDecoder.decode("", ""))
                        ) {
                            // The same slicing as fileName but without lowercasing, so the stored
                            // name keeps its original case.
                            val processedName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1)
                            mediaList.add(
                                ScanBean(
                                    contentUri,
                                    path,
                                    fileSize,
                                    lastModifiedTime,
                                    null,
                                    false,
                                    processedName
                                )
                            )
                        }
                    }

                    // The stored Uri is the row's own MediaStore.Images Uri built from its id, not
                    // contentUri. The size is read as a string and parsed with toLong, so a
                    // non-numeric value throws NumberFormatException out of queryMedia.
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        val fileSize = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        // Rows failing the vd.k_2.V check are skipped; kept rows carry 0L in the
                        // time slot and no name.
                        if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                            mediaList.add(
                                ScanBean(
                                    imageUri,
                                    path,
                                    fileSize.toLong(),
                                    0L,
                                    null,
                                    false,
                                    null
                                )
                            )
                        }
                    }

                    // The value read into duration is parsed and passed in the fourth ScanBean
                    // slot, the one other branches fill with a modification time.
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        val fileSize = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val dataModified = duration.toLong()
                        // Requests a micro-size thumbnail by row id, which may be null. It is
                        // fetched before the vd.k_2.V check, so rejected rows still cost a
                        // thumbnail lookup.
                        val bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                            context.contentResolver,
                            id,
                            MediaStore.Video.Thumbnails.MICRO_KIND,
                            null
                        )
                        if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                            mediaList.add(
                                ScanBean(
                                    videoUri,
                                    path,
                                    fileSize.toLong(),
                                    dataModified,
                                    bitmap,
                                    false,
                                    null
                                )
                            )
                        }
                    }

                    // Uses the same row-id Uri and parsed size and duration as the video branch,
                    // plus embedded album art as the bitmap and a sliced name.
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val audioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                        val fileSize = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val duration = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")))
                        val dataModified = duration.toLong()
                        var bitmap: Bitmap? = null
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(path)
                            // The !! turns missing art into a NullPointerException, which the
                            // catch absorbs and leaves bitmap null; a setDataSource failure ends
                            // the same way.
                            val art = retriever.embeddedPicture!!
                            bitmap = BitmapFactory.decodeByteArray(art, 0, art.size)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Release has its own try, so a failure while releasing cannot escape
                            // the finally block and abort the scan.
                            try {
                                retriever.release()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val processedName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1)
                        if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                            mediaList.add(
                                ScanBean(
                                    audioUri,
                                    path,
                                    fileSize.toLong(),
                                    dataModified,
                                    bitmap,
                                    false,
                                    processedName
                                )
                            )
                        }
                    }

                    // A row is kept only if its lowercased name matches a junk-file keyword, and
                    // its size column is read only after that match.
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val processedName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1)
                        var isJunkFile = false
                        for (keyword in junkFileKeywords) {
                            if (vd.k_2.R(processedName.lowercase(), keyword)) {
                                isJunkFile = true
                                break
                            }
                        }
                        if (isJunkFile) {
                            val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                            if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                                mediaList.add(
                                    ScanBean(
                                        contentUri,
                                        path,
                                        fileSize,
                                        0L,
                                        null,
                                        false,
                                        processedName
                                    )
                                )
                            }
                        }
                    }

                    // Works like the junk-file branch, but tests with vd.n_2.W against
                    // tempFileKeywords and stores the file's lastModified.
                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val processedName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1)
                        var isTempFile = false
                        for (keyword in tempFileKeywords) {
                            if (vd.n_2.W(processedName.lowercase(), keyword)) {
                                isTempFile = true
                                break
                            }
                        }
                        if (isTempFile) {
                            val lastModifiedTime = File(path).lastModified()
                            val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                            if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                                mediaList.add(
                                    ScanBean(
                                        contentUri,
                                        path,
                                        fileSize,
                                        lastModifiedTime,
                                        null,
                                        false,
                                        processedName
                                    )
                                )
                            }
                        }
                    }

                    StringDecoder.decode("", "") -> {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                        val processedName = path.substring(vd.n_2.f0(path, StringDecoder.decode("", ""), 6) + 1)
                        var isJunkFolder = false
                        for (keyword in junkFolderKeywords) {
                            if (vd.k_2.R(processedName.lowercase(), keyword)) {
                                isJunkFolder = true
                                break
                            }
                        }
                        if (isJunkFolder) {
                            val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                            val lastModifiedTime = File(path).lastModified()
                            // The 90L makes the product Long arithmetic: 90 × 24 × 60 × 60 × 1000
                            // = 7,776,000,000 ms, which would overflow Int. A folder modified 100
                            // days ago passes and one modified 30 days ago does not.
                            if (System.currentTimeMillis() - lastModifiedTime > 90L * 24 * 60 * 60 * 1000) {
                                if (vd.k_2.V(path, StringDecoder.decode("", ""))) {
                                    mediaList.add(
                                        ScanBean(
                                            contentUri,
                                            path,
                                            fileSize,
                                            lastModifiedTime,
                                            null,
                                            false,
                                            processedName
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Closed once the loop has read every row.
            cursor.close()
        }
        return mediaList
    }
}
