/*
 * Draws a translucent filled circle centred on a target view that widens to this view's diagonal
 * over 600 ms, then hides it and runs a callback.
 */
package app.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

// The dashboard's clean effect: a ring that grows out of the tapped tile over the whole screen, then the action runs.
class CleanEffectView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x664FC3F7; style = Paint.Style.FILL }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    fun playOn(target: View, onEnd: () -> Unit) {
        val at = IntArray(2)
        val self = IntArray(2)
        target.getLocationInWindow(at)
        getLocationInWindow(self)
        // Subtracting the two window positions puts the target's centre in this view's own
        // coordinates; e.g. target at x 300 with width 100 and this view at x 40 gives 310.
        centerX = (at[0] - self[0] + target.width / 2).toFloat()
        centerY = (at[1] - self[1] + target.height / 2).toFloat()
        // No point of the view is farther than its diagonal from a centre inside it, so the last
        // frame covers the whole view.
        val end = Math.hypot(width.toDouble(), height.toDouble()).toFloat()
        ValueAnimator.ofFloat(0f, end).apply {
            duration = 600L
            addUpdateListener { radius = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Zero radius hides the circle, because onDraw paints only a positive one.
                    radius = 0f
                    invalidate()
                    onEnd()
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius > 0f) canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
