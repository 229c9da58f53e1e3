package app.picture

import android.media.MediaPlayer

// At the end of a preview the player goes back to the start, so that play begins it again.
object VideoCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.seekTo(0)
    }
}
