/*
 * Keeps fourteen views of one layout, including an ad FrameLayout, a LottieAnimationView and two
 * plain Views, as final fields that VpnSpeedLayoutBindingImpl fills; the root goes to
 * ViewDataBinding with zero local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VpnSpeedLayoutBinding extends ViewDataBinding {

    public final FrameLayout adFrame;

    public final AppCompatImageView speedIcon;

    /**
     * Filled from slot 4, assigned to R.id.bbView.
     */
    public final ConstraintLayout statusLayout;

    /**
     * Filled from slot 20, assigned to R.id.btBText.
     */
    public final TextView statusText;

    /**
     * Filled from slot 12 (R.id.endImg); startText takes slot 14 (R.id.endText).
     */
    public final AppCompatImageView startIcon;

    public final TextView startText;

    /**
     * Filled from slot 11 (R.id.endView); gapView takes slot 10 (R.id.startView).
     */
    public final View dividerView;

    public final LottieAnimationView animationView;

    public final AppCompatImageView endIcon;

    /**
     * Filled from slot 13, assigned to R.id.progress.
     */
    public final TextView endText;

    public final View gapView;

    /**
     * Filled from slot 7, R.id.time of the com.applovin.sdk R class.
     */
    public final TextView topText;

    public final TextView bottomText;

    public final TextView footerText;

    public VpnSpeedLayoutBinding(Object _bindingComponent, View _root, FrameLayout adFrame, AppCompatImageView speedIcon, ConstraintLayout statusLayout, TextView statusText, AppCompatImageView startIcon, TextView startText, View dividerView, LottieAnimationView animationView, AppCompatImageView endIcon, TextView endText, View gapView, TextView topText, TextView bottomText, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.adFrame = adFrame;
        this.speedIcon = speedIcon;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.startIcon = startIcon;
        this.startText = startText;
        this.dividerView = dividerView;
        this.animationView = animationView;
        this.endIcon = endIcon;
        this.endText = endText;
        this.gapView = gapView;
        this.topText = topText;
        this.bottomText = bottomText;
        this.footerText = footerText;
    }
}
