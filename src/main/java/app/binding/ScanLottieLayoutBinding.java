/*
 * Keeps five views of one layout, including a LottieAnimationView, as final fields for
 * ScanLottieLayoutBindingImpl to fill, with zero local fields passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScanLottieLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 4, assigned to R.id.one.
     */
    public final TextView titleText;

    public final LottieAnimationView scanAnimation;

    public final ConstraintLayout scanLayout;

    /**
     * Filled from slot 1 (R.id.skyCleanImg); skyCleanImage2 takes slot 2 (R.id.skyCleanImg1).
     */
    public final AppCompatImageView skyCleanImage1;

    public final AppCompatImageView skyCleanImage2;

    public ScanLottieLayoutBinding(Object _bindingComponent, View _root, TextView titleText, LottieAnimationView scanAnimation, ConstraintLayout scanLayout, AppCompatImageView skyCleanImage1, AppCompatImageView skyCleanImage2) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.scanAnimation = scanAnimation;
        this.scanLayout = scanLayout;
        this.skyCleanImage1 = skyCleanImage1;
        this.skyCleanImage2 = skyCleanImage2;
    }
}
