// Stands in for the Pangle SDK's bitmap effects (com.bytedance.sdk.component.adexpress.graphics), not in the project:
// blurs an image by a radius, as the SDK's image loads ask.
package com.bytedance.sdk.component.adexpress.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapProcessor {

    private BitmapProcessor() {
    }

    /** The bitmap blurred by radius (1 to 25 pixels); the bitmap itself when it can't be blurred. */
    public static Bitmap process(Context context, Bitmap bitmap, int radius) {
        if (context == null || bitmap == null || radius <= 0) {
            return bitmap;
        }
        try {
            Bitmap input = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap
                    : bitmap.copy(Bitmap.Config.ARGB_8888, false);
            Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, input);
            Allocation out = Allocation.createFromBitmap(rs, output);
            blur.setRadius(Math.min(radius, 25));
            blur.setInput(in);
            blur.forEach(out);
            out.copyTo(output);
            rs.destroy();
            return output;
        } catch (RuntimeException e) {
            return bitmap;
        }
    }
}
