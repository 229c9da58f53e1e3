package app.picture

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView

// A tap on the preview pauses it, or plays it on.
object VideoTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && v is VideoView) {
            if (v.isPlaying) v.pause() else v.start()
        }
        return true
    }
}
