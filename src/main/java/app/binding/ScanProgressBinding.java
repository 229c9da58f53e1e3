/*
 * Abstract data-binding holder for a scan-progress layout. It keeps the root ConstraintLayout, a
 * Lottie animation view, an image view and two TextViews as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScanProgressBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final TextView oneText;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final TextView doingText;

    /**
     * Parameter order differs from the order the fields are declared in. ScanProgressBindingImpl
     * passes the views positionally in exactly this order.
     */
    public ScanProgressBinding(
            Object bindingComponent,
            View root,
            TextView doingText,
            TextView oneText,
            ConstraintLayout rootLayout,
            LottieAnimationView animationView,
            AppCompatImageView imageView
    ) {
        super(bindingComponent, root, 0);
        this.doingText = doingText;
        this.oneText = oneText;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.imageView = imageView;
    }
}
