/*
 * Builds the background drawable for a transparent overlay. It looks up a cached bitmap by the
 * overlay config's level, blurs it with RenderScript when the config allows, and posts the result
 * to the main thread through BackgroundApplier. It runs as a RunnableTask started from
 * OverlayActivity.onCreate.
 */
package ad.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import ads.webview.AdConfigParcel;
import ads.webview.AdServices;

import app.util.RunnableTask;
import app.util.WebUtils;

import java.util.Map;

public final class BlurTask extends RunnableTask {
    public final OverlayActivity overlay;
    
    public BlurTask(OverlayActivity overlayActivity) {
        overlay = overlayActivity;
    }

    @Override
    public final void execute() {
        // With no cached image for this level the task returns early and posts nothing to the main
        // thread.
        Bitmap bitmap = (Bitmap) ((Map) AdServices.INSTANCE.imageCache.images).get(Integer.valueOf(this.overlay.adInfo.q_2.level));
        if (bitmap == null) {
            return;
        }
        Context context = this.overlay.activity;
        AdConfigParcel config = this.overlay.adInfo.q_2;
        BitmapDrawable drawable;
        // Blurring needs cookieEnabled and a scale in 0 < scale <= 25, the range
        // ScriptIntrinsicBlur.setRadius accepts. A scale of 0 or 30, for example, falls through to
        // the unblurred bitmap.
        if (config.cookieEnabled && !(config.scale <= 0.0f)) {
        if (!(config.scale > 25.0f)) {
            try {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                Bitmap output = Bitmap.createBitmap(scaled);
                RenderScript rs = RenderScript.create(context);
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation input = Allocation.createFromBitmap(rs, scaled);
                Allocation output2 = Allocation.createFromBitmap(rs, output);
                blurScript.setRadius(config.scale);
                blurScript.setInput(input);
                // forEach writes the blur of input into output2, and copyTo moves those pixels
                // into the output bitmap that the drawable wraps.
                blurScript.forEach(output2);
                output2.copyTo(output);
                drawable = new BitmapDrawable(context.getResources(), output);
            } catch (RuntimeException e) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
            } else {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        } else {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        WebUtils.mainThreadHandler.post(new BackgroundApplier(this, drawable));
    }
}
