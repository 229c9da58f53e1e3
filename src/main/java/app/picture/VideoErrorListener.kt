package app.picture

import android.media.MediaPlayer

// A file that can't be played is taken as handled: the preview stays on its screen without the system's error box.
object VideoErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean = true
}
