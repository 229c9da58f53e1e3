/*
 * Full-screen viewer for one media file named in the launching intent, with a selection toggle and
 * a delete flow. onInitListeners reads the path, selection state, read-only flag, size and type
 * from intent extras, then picks one of three display modes: plain video playback, playback with
 * an embedded cover picture, or a still image. onInitData wires the back, select and complete
 * buttons, and complete opens a reused DeleteDialogFragment whose actions get this activity.
 * onPause and onResume carry the playback position across stopPlayback through savedPosition, and
 * deleteShownFile removes the file, records its size and moves on to DeleteOkActivity.
 */
package com.ixratec.skyclean.sky.at.picture

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import com.ixratec.skyclean.R
import ic.StringDecoder
import app.binding.VideoPlayerBaseBinding
import app.network.ViewClickBinder
import app.cleaner.mainflow.BindingActivity
import app.picture.DeleteDialogFragment
import app.picture.DeletingDialogFragment
import app.picture.LookClearAction
import app.picture.LookClearAndRunAction
import app.picture.MediaCleaner
import app.picture.VideoCompletionListener
import app.picture.VideoErrorListener
import app.picture.VideoPreparedListener
import app.picture.VideoPreparedWithCoverListener
import app.picture.VideoTouchListener
import app.prefs.StorageViewModel
import java.io.File

class LookActivity : BindingActivity<VideoPlayerBaseBinding>() {

    /**
     * Current selection state of the shown file; toggled by the select button only when readOnly
     * is false.
     */
    var selected: Boolean = false
    /**
     * When true, the select icon is fixed to icon_no, the complete button is hidden and select
     * clicks change nothing.
     */
    var readOnly: Boolean = false
    var mediaController: MediaController? = null
    /**
     * Playback position saved in onPause; -1 means there is nothing to restore in onResume.
     */
    var savedPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_look
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var filePath: String = ""
    var fileType: String = ""
    /**
     * Stays 0 when the intent carries no size extra, and is published as-is by deleteShownFile.
     */
    var fileSize: Long = 0L
    /**
     * Created on first use by LookSheetAction and then reused for later shows.
     */
    var sheetDialog: DeletingDialogFragment? = null
    /**
     * Built once on the first complete click; later clicks show the same instance with its
     * original actions.
     */
    var pickerDialog: DeleteDialogFragment? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitListeners() {
        // The cast requires the intent to carry the path extra; a missing extra makes it fail here
        // before anything is shown.
        filePath = intent.getStringExtra(StringDecoder.decode("", "")) as String
        selected = intent.getBooleanExtra(StringDecoder.decode("", ""),false)
        readOnly = intent.getBooleanExtra(StringDecoder.decode("", ""),false)
        binding.apply {
            // Read-only mode hides the complete button, so the delete dialog can't be opened from
            // this screen.
            if(readOnly){
                select.setImageResource(R.drawable.icon_no)
                complete.visibility= View.GONE
            }else{
                select.setImageResource(if(selected) R.mipmap.sky_ok_select else R.mipmap.sky_no_select)
                complete.visibility= View.VISIBLE
            }
        }
        fileSize = intent.getLongExtra(StringDecoder.decode("", ""), 0L)
        // A missing type extra falls back to a default value; if no branch below matches it, the
        // views keep their layout defaults.
        fileType = intent.getStringExtra(StringDecoder.decode("", ""))?:StringDecoder.decode("", "")

        when (fileType) {
            StringDecoder.decode("", "") -> {
                binding.apply {
                    pic.visibility=View.GONE
                    videoView.visibility=View.VISIBLE
                    progressBar.visibility=View.VISIBLE
                    mediaController=MediaController(this@LookActivity)
                    videoView.setMediaController(mediaController)
                    // A timeout of 0 keeps the controller visible until it is hidden explicitly.
                    mediaController?.show(0)
                    videoView.setOnCompletionListener(VideoCompletionListener)
                    videoView.setOnErrorListener(VideoErrorListener)
                    videoView.setOnPreparedListener(VideoPreparedListener(this@LookActivity))
                    videoView.setOnTouchListener(VideoTouchListener)
                    videoView.setVideoPath(filePath)
                    fitVideoToScreen();
                    binding.defaultMusic.visibility = View.GONE
                }
            }
            // Same playback setup as the first branch, but the picture view stays visible to show
            // embedded cover art above the player.
            StringDecoder.decode("", "") -> {
                binding.apply {
                    pic.visibility=View.VISIBLE
                    videoView.visibility=View.VISIBLE
                    progressBar.visibility=View.VISIBLE

                    val mediaPath = filePath
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    // Embedded cover art; null when missing or unreadable
                    val coverBitmap = try {
                        mediaMetadataRetriever.setDataSource(mediaPath)
                        // The non-null assertion throws when the file has no embedded picture,
                        // which the catch turns into a null cover.
                        val albumArtData = mediaMetadataRetriever.embeddedPicture!!
                        BitmapFactory.decodeByteArray(albumArtData, 0, albumArtData.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } finally {
                        // Release runs in finally so the retriever is freed on both paths; a
                        // failure while releasing is only logged.
                        try {
                            mediaMetadataRetriever.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    Log.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+(coverBitmap==null))
                    // Without a cover the defaultMusic placeholder is shown in place of the
                    // picture.
                    if(coverBitmap==null){
                        binding.defaultMusic.visibility=View.VISIBLE
                    }else{
                        binding.defaultMusic.visibility=View.GONE
                        pic.setImageBitmap(coverBitmap)
                    }
                    mediaController=MediaController(this@LookActivity)
                    videoView.setMediaController(mediaController)
                    mediaController?.show(0)
                    videoView.setOnCompletionListener(VideoCompletionListener)
                    videoView.setOnErrorListener(VideoErrorListener)
                    videoView.setOnPreparedListener(VideoPreparedWithCoverListener(this@LookActivity))
                    videoView.setOnTouchListener(VideoTouchListener)

                    videoView.setVideoPath(filePath)
                    fitVideoToScreen();
                }
            }
            // Still-image mode: the file is loaded by URI into the picture view, and the player
            // and progress bar are hidden.
            StringDecoder.decode("", "") -> {
                binding.apply {
                    pic.visibility=View.VISIBLE
                    videoView.visibility=View.GONE
                    progressBar.visibility=View.GONE
                    binding.pic.setImageURI(Uri.fromFile(File(filePath)))
                    binding.defaultMusic.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sizes the video view to the full display in pixels; for a 1080x2400 display the view gets
     * width 1080 and height 2400.
     */
    fun fitVideoToScreen() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.ALIGN_TOP)
        binding.videoView.setLayoutParams(layoutParams)
    }

    // Removes the shown file from disk and opens the completion page with its size as the space freed
    fun deleteShownFile() {
        MediaCleaner.deleteMediaFile(filePath, this, fileType)
        // Publishes the deleted file's byte count through the shared StorageViewModel before the
        // completion page starts.
        StorageViewModel.get.elapsedTime.value = fileSize
        startActivity(Intent(this, DeleteOkActivity::class.java).putExtra(StringDecoder.decode("", ""), fileType))
        // Finishing removes the viewer, so going back from DeleteOkActivity does not return to the
        // deleted file.
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The position must be read before stopPlayback, which ends the current playback.
        savedPosition = binding.videoView.currentPosition
        binding.videoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (savedPosition >= 0) {
            binding.videoView.seekTo(savedPosition)
            // Reset so a later resume without a new pause does not seek again.
            savedPosition = -1
        }
    }
    override fun onInitData() {
        ViewClickBinder.setClickListeners(
            *arrayOf(binding.more,binding.select,binding.complete)){
            when (it) {
                // The more button closes the viewer without changing anything.
                binding.more -> finish()
                binding.select -> {
                    if(!readOnly){
                        if(selected){
                            selected=false
                            binding.select.setImageResource(R.mipmap.sky_no_select)
                        }else{
                            selected=true
                            binding.select.setImageResource(R.mipmap.sky_ok_select)
                        }
                    }

                }
                binding.complete -> {

                    // A new action is built on every click, but only the first one reaches the
                    // dialog, because the dialog is built once.
                    val action = LookSheetAction(this)

                    if (pickerDialog == null) {
                        pickerDialog = DeleteDialogFragment().apply {
                            negativeAction = LookClearAndRunAction(this@LookActivity,action)
                        }
                       pickerDialog?.positiveAction=LookClearAction(this@LookActivity)
                    }

                    pickerDialog?.showDialogSafely(
                        supportFragmentManager,
                        StringDecoder.decode("", "")
                    )

                }
            }
        }

    }

}
