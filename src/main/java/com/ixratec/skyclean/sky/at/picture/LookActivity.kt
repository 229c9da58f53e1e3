package com.ixratec.skyclean.sky.at.picture

import android.annotation.SuppressLint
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
import app.picture.VideoCompletionListener
import app.picture.VideoErrorListener
import app.picture.VideoPreparedListener
import app.picture.VideoPreparedWithCoverListener
import app.picture.VideoTouchListener
import java.io.File

class LookActivity : BindingActivity<VideoPlayerBaseBinding>() {

    var selected: Boolean = false
    var readOnly: Boolean = false
    var mediaController: MediaController? = null
    var savedPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_look
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var filePath: String = ""
    var fileType: String = ""
    var fileSize: Long = 0L
    var sheetDialog: DeletingDialogFragment? = null
    var pickerDialog: DeleteDialogFragment? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onInitListeners() {
        filePath = intent.getStringExtra(StringDecoder.decode("", "")) as String
        selected = intent.getBooleanExtra(StringDecoder.decode("", ""),false)
        readOnly = intent.getBooleanExtra(StringDecoder.decode("", ""),false)
        binding.apply {
            if(readOnly){
                selectIcon.setImageResource(R.drawable.icon_no)
                completeText.visibility= View.GONE
            }else{
                selectIcon.setImageResource(if(selected) R.mipmap.sky_ok_select else R.mipmap.sky_no_select)
                completeText.visibility= View.VISIBLE
            }
        }
        fileSize = intent.getLongExtra(StringDecoder.decode("", ""), 0L)
        fileType = intent.getStringExtra(StringDecoder.decode("", ""))?:StringDecoder.decode("", "")

        when (fileType) {
            StringDecoder.decode("", "") -> {
                binding.apply {
                    picImage.visibility=View.GONE
                    videoView.visibility=View.VISIBLE
                    progressBar.visibility=View.VISIBLE
                    mediaController=MediaController(this@LookActivity)
                    videoView.setMediaController(mediaController)
                    mediaController?.show(0)
                    videoView.setOnCompletionListener(VideoCompletionListener)
                    videoView.setOnErrorListener(VideoErrorListener)
                    videoView.setOnPreparedListener(VideoPreparedListener(this@LookActivity))
                    videoView.setOnTouchListener(VideoTouchListener)
                    videoView.setVideoPath(filePath)
                    fitVideoToScreen();
                    binding.defaultMusicIcon.visibility = View.GONE
                }
            }
            StringDecoder.decode("", "") -> {
                binding.apply {
                    picImage.visibility=View.VISIBLE
                    videoView.visibility=View.VISIBLE
                    progressBar.visibility=View.VISIBLE

                    val mediaPath = filePath
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    // Embedded cover art; null when missing or unreadable
                    val coverBitmap = try {
                        mediaMetadataRetriever.setDataSource(mediaPath)
                        val albumArtData = mediaMetadataRetriever.embeddedPicture!!
                        BitmapFactory.decodeByteArray(albumArtData, 0, albumArtData.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } finally {
                        try {
                            mediaMetadataRetriever.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    Log.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+(coverBitmap==null))
                    if(coverBitmap==null){
                        binding.defaultMusicIcon.visibility=View.VISIBLE
                    }else{
                        binding.defaultMusicIcon.visibility=View.GONE
                        picImage.setImageBitmap(coverBitmap)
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
            StringDecoder.decode("", "") -> {
                binding.apply {
                    picImage.visibility=View.VISIBLE
                    videoView.visibility=View.GONE
                    progressBar.visibility=View.GONE
                    binding.picImage.setImageURI(Uri.fromFile(File(filePath)))
                    binding.defaultMusicIcon.visibility = View.GONE
                }
            }
        }
    }

    fun fitVideoToScreen() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.ALIGN_TOP)
        binding.videoView.setLayoutParams(layoutParams)
    }

    override fun onPause() {
        super.onPause()
        savedPosition = binding.videoView.currentPosition
        binding.videoView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (savedPosition >= 0) {
            binding.videoView.seekTo(savedPosition)
            savedPosition = -1
        }
    }
    override fun onInitData() {
        ViewClickBinder.setClickListeners(
            arrayOf(binding.moreIcon,binding.selectIcon,binding.completeText)){
            when (it) {
                binding.moreIcon -> finish()
                binding.selectIcon -> {
                    if(!readOnly){
                        if(selected){
                            selected=false
                            binding.selectIcon.setImageResource(R.mipmap.sky_no_select)
                        }else{
                            selected=true
                            binding.selectIcon.setImageResource(R.mipmap.sky_ok_select)
                        }
                    }

                }
                binding.completeText -> {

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
