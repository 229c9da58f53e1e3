/*
 * Deletion progress dialog: it inflates R.layout.dialog_delete_ing and spins its icon while open.
 * On showCompletionPage it hands control back to the hosting LookActivity.
 */
package app.picture

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.binding.IconOnlyBinding
import app.cleaner.mainflow.BindingDialogFragment
import com.ixratec.skyclean.sky.at.picture.LookActivity
import com.ixratec.skyclean.R

class DeletingDialogFragment : BindingDialogFragment() {

    var binding4: IconOnlyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_delete_ing
    }

    override fun onBindingCreated(view: View) {
        binding4 = binding as IconOnlyBinding
        setupDimView()
        // The animation starts only when binding4 is set and has an icon.
        binding4?.icon?.let { icon ->
            // endless spin around the icon's own center
            val animation: Animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            // Each 1200 ms turn eases in and out, and the turns repeat with no end. The first turn
            // begins 100 ms after startAnimation.
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.duration = 1200L
            animation.repeatCount = Animation.INFINITE
            animation.startOffset = 100L
            icon.startAnimation(animation)
        }
    }

    // The deleting step is over: the spin closes and a preview host removes its file and opens the completion page
    fun showCompletionPage(progress: Int, max: Int) {
        // Because of the safe cast, a host that is null or is not a LookActivity gets no
        // deleteShownFile call.
        val host = activity
        d0(false, false)
        (host as? LookActivity)?.deleteShownFile()
    }

}
