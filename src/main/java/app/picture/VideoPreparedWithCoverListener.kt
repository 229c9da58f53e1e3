package app.picture

import android.media.MediaPlayer
import android.view.View
import com.ixratec.skyclean.sky.at.picture.LookActivity

// A prepared audio file: the loading bar goes, the sound plays and its cover (or the default music icon) stays shown.
class VideoPreparedWithCoverListener(private val activity: LookActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.pic.bringToFront()
        activity.binding.videoView.start()
    }
}
