/*
 * Builds a centred close button inside a FrameLayout, picks its image from a remote style setting,
 * and can fade it in. Clicks on either the frame or the button reach onClick, which notifies the
 * OverlayListener. setButtonHidden toggles visibility and cancels a running fade.
 */
package ad.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.applovin.mediation.R;

import app.remote2.AdSdk;
import app.remote2.SessionHolder;

import app.core2.ConstantTable;
import app.core2.DensityUtil;
import app.core2.DeviceUtils;
import app.core2.Logger2;

import ads.webview.AdServices;

import app.text.StringDecoder;

public final class CloseButtonView extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;

    public final OverlayListener listener;

    public CloseButtonView(Context context, CloseButtonConfig params, OverlayListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        String drawableName = (String) AdSdk.instance.settings.get(ConstantTable.CLOSE_BUTTON_STYLE);
        // An empty setting or the first compared value uses the platform dialog button. Two named
        // values choose bundled drawables. Any other value, missing Resources or a
        // NotFoundException also falls back to btn_dialog.
        if (!TextUtils.isEmpty(drawableName) && !StringDecoder.decode("", "").equals(drawableName)) {
            Resources resources = AdServices.instance.appContextHolder.getResources();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    if (StringDecoder.decode("", "").equals(drawableName)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if (StringDecoder.decode("", "").equals(drawableName)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    Logger2.debugChunked(StringDecoder.decode("", ""));
                }
                if (drawable == null) {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                } else {
                    this.closeButton.setImageDrawable(drawable);
                    // CENTER draws the bundled drawable unscaled in the middle of the padded
                    // button.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        }
        // Colour 0 is fully transparent, which removes the default ImageButton background.
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener(this);
        DensityUtil dm = SessionHolder.INSTANCE.config;
        // The top padding is always 0 dp; only left, right and bottom come from the config.
        this.closeButton.setPadding(DeviceUtils.dpToPixelsFromContext(context, params.paddingLeft), DeviceUtils.dpToPixelsFromContext(context, 0), DeviceUtils.dpToPixelsFromContext(context, params.paddingRight), DeviceUtils.dpToPixelsFromContext(context, params.paddingBottom));
        this.closeButton.setContentDescription(StringDecoder.decode("", ""));
        // The frame adds the padding to the button size; the defaults give 0+32+0 = 32 dp square.
        // Gravity 17 is Gravity.CENTER.
        addView(this.closeButton, new FrameLayout.LayoutParams(
                DeviceUtils.dpToPixelsFromContext(context, params.paddingLeft + params.buttonSize + params.paddingRight),
                DeviceUtils.dpToPixelsFromContext(context, params.paddingBottom + params.buttonSize), 17));
        long buttonDelayMs = (Long) AdSdk.instance.settings.get(ConstantTable.CLOSE_BUTTON_FADE_IN_MS);
        // With a delay of zero or less, the button appears at once at full opacity and no listener
        // is attached.
        if (buttonDelayMs <= 0L) {
            return;
        }
        // With the listener setting off, the fade still runs but the button stays clickable during
        // it.
        CloseButtonAnimatorListener alphaAnimatorListener = ((Boolean) AdSdk.instance.settings.get(ConstantTable.CLOSE_BUTTON_FADE_LISTENER_ENABLED)) ? new CloseButtonAnimatorListener(this) : null;
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(buttonDelayMs).setListener(alphaAnimatorListener);
    }

    public final void setButtonHidden(boolean hidden) {
        if (hidden) {
            // 8 is View.GONE. A running fade is cancelled only when a fade delay is configured,
            // since otherwise none was started.
            this.closeButton.setVisibility(8);
            long buttonDelayMs = (Long) AdSdk.instance.settings.get(ConstantTable.CLOSE_BUTTON_FADE_IN_MS);
            if (buttonDelayMs > 0L) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
            }
        } else {
            // 0 is View.VISIBLE.
            this.closeButton.setVisibility(0);
        }
    }

    @Override
    public final void onClick(View v) {
        if (this.listener != null) {
            this.listener.onOverlayClosed();
        }
    }
}
