package app.picture

import android.media.MediaPlayer
import android.view.View
import com.ixratec.skyclean.sky.at.picture.LookActivity

// A prepared video: the loading bar goes and the video plays.
class VideoPreparedListener(private val activity: LookActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.videoView.start()
    }
}
