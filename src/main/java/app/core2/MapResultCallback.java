/*
 * Adapts an asynchronous result for a PlaybackListener. On success the result is cast to a Map and
 * passed, with the stored URL list and key, to handleResponse. On failure a warning naming the Uri
 * is logged, and the target is not called at all.
 */
package app.core2;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public final class MapResultCallback implements EventCallback {
    public final PlaybackListener target;
    public final List urls;
    public final String key;
    public final Uri uri;

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the result is not a Map. A null result passes the
        // cast and reaches handleResponse as null.
        Map resultMap = (Map) result;
        this.target.handleResponse(resultMap, this.urls, this.key);
    }

    @Override
    public final void onFailure(Throwable error) {
        // The Uri is used only in this log message. String.valueOf turns a null Uri into the text
        // "null" instead of throwing.
        Logger2.warnChunked(StringDecoder.decode("", "").concat(String.valueOf(this.uri)));
    }

    public MapResultCallback(PlaybackListener target, List urls, String key, Uri uri) {
        this.target = target;
        this.urls = urls;
        this.key = key;
        this.uri = uri;
    }
}
