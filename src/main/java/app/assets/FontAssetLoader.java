/*
 * Holds font lookup state for a drawable. It keeps an AssetManager taken from the callback's View
 * context, plus a key object and two maps that callers fill in. The constructor only resolves the
 * asset manager.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import diagnostics.DiagnosticLog;

import fonts.FontKey;

import java.util.HashMap;

public final class FontAssetLoader {
    public final AssetManager assets;
    public final FontKey fontCache = new FontKey();
    public final HashMap fontMap = new HashMap();
    public final HashMap typefaceMap = new HashMap();
    public String fontFamily = StringTable.StringDecoder.decode("", "");

    public FontAssetLoader(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            DiagnosticLog.warn(StringTable.StringDecoder.decode("", ""));
            // Without a View there is no Context to read assets from, so assets stays null after
            // the warning is logged.
            this.assets = null;
        } else {
            this.assets = ((View) callback).getContext().getAssets();
        }
    }
}
