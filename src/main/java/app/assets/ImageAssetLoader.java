/*
 * Holds a drawable's image assets keyed by id, the folder images are read from, and the callback
 * View's Context. The constructor normalizes the folder and picks the asset map. updateBitmap
 * swaps one asset's bitmap under a class-wide lock.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import diagnostics.DiagnosticLog;

import images.ImageAsset;
import images.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetLoader {
    public static final Object LOCK = new Object();
    public final Map<String, ImageAsset> imageAssets;
    public final String imagesFolder;
    public final Context context;
    public ImageAssetDelegate delegate;

    public ImageAssetLoader(Drawable.Callback callback, String str, ImageAssetDelegate imageAssetDelegate, Map<String, ImageAsset> map) {
        // Appends a trailing slash so file names can be joined directly: "images" becomes
        // "images/", while "images/", null and empty are kept as given.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.imagesFolder = str + "/";
        } else {
            this.imagesFolder = str;
        }
        if (!(callback instanceof View)) {
            DiagnosticLog.warn(StringTable.StringDecoder.decode("", ""));
            // Without a View, the supplied map and delegate are ignored: the loader gets its own
            // empty map and delegate stays null.
            this.imageAssets = new HashMap();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.imageAssets = map;
            this.delegate = imageAssetDelegate;
        }
    }

    public final Bitmap updateBitmap(String str, Bitmap bitmap) {
        // LOCK is static, so writes from every loader instance are serialized. str must already be
        // a key of imageAssets; otherwise get returns null and the assignment throws
        // NullPointerException.
        synchronized (LOCK) {
            this.imageAssets.get(str).bitmap = bitmap;
        }
        return bitmap;
    }
}
