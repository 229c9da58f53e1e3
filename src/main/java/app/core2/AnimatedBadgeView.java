/*
 * Builds a rounded badge view from ChartData: a colored background, an optional text label, and an
 * image that is either a single drawable or a frame animation. The constructor lays out all
 * children. onAttachedToWindow only starts the animation, if one was built.
 */
package app.core2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;
import app.remote2.SessionHolder;
import app.text.StringTable;

@ParametersAreNonnullByDefault
public final class AnimatedBadgeView extends RelativeLayout {
    /**
     * Eight radii, an x and y pair for each of the four corners, so every corner is rounded by 5
     * pixels.
     */
    public static final float[] ROUNDED_RADII = new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};
    /**
     * Set only when ChartData supplies more than one image; stays null otherwise.
     */
    public AnimationDrawable animation;

    public AnimatedBadgeView(Context context, ChartData data, RelativeLayout.LayoutParams params) {
        super(context);
        Preconditions.checkNotNull(data);
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(ROUNDED_RADII, null, null));
        background.getPaint().setColor(data.primaryColor);
        this.setLayoutParams(params);
        this.setBackground(background);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
        // Without a label no text view is added, and the image sits at the layout's default
        // position.
        if (!TextUtils.isEmpty(data.label)) {
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
            TextView textView = new TextView(context);
            textView.setLayoutParams(textParams);
            textView.setId(1195835393);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(data.label);
            textView.setTextColor(data.accentColor);
            // strokeWidth is used as the text size; with the single-float overload it is read in
            // scaled pixels.
            textView.setTextSize(data.strokeWidth);
            DensityUtil densityUtil = SessionHolder.INSTANCE.config;
            textView.setPadding(DensityUtil.dpToPixelsFromContext(context, 4), 0, DensityUtil.dpToPixelsFromContext(context, 4), 0);
            this.addView(textView);
            // Rule 1 is RelativeLayout.RIGHT_OF, which places the image to the right of the label;
            // this relies on the id set on the text view above.
            imageParams.addRule(1, textView.getId());
        }

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(imageParams);
        imageView.setId(1195835394);
        ArrayList images = data.primary;
        // Two or more images become animation frames, each shown for data.width milliseconds. A
        // frame whose image fails to unwrap is logged and skipped, so the animation may hold fewer
        // frames than there are images.
        if (images != null && images.size() > 1) {
            this.animation = new AnimationDrawable();
            for (ImageSource source : (ArrayList<ImageSource>) images) {
                try {
                    Drawable frame = (Drawable) ObjectWrapper2.unwrap(source.getImage());
                    this.animation.addFrame(frame, data.width);
                } catch (Exception e) {
                    Logger2.errorWithThrowable(StringTable.decode("", ""), e);
                }
            }
            imageView.setBackground(this.animation);
        } else if (images != null && images.size() == 1) {
            try {
                imageView.setImageDrawable((Drawable) ObjectWrapper2.unwrap(((ImageSource) images.get(0)).getImage()));
            } catch (Exception e) {
                Logger2.errorWithThrowable(StringTable.decode("", ""), e);
            }
        }

        this.addView(imageView);
    }

    @Override
    public void onAttachedToWindow() {
        AnimationDrawable animation = this.animation;
        if (animation != null) {
            animation.start();
        }

        super.onAttachedToWindow();
    }
}
