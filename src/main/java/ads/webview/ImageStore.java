package ads.webview;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The bitmaps the ads SDK keeps for its overlays, by the id an overlay's config names (BlurTask blurs the one it finds). */
public final class ImageStore {
    public final Map<Integer, Bitmap> images = new ConcurrentHashMap<>();
}
