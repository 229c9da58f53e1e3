// Stands in for the Google Mobile Ads query-info generator, which asks the ad service for the signals an ad request
// from a web page carries. The ad service is absent here: every request fails, on the main thread, with its message.
package query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.v_2;

import ads.RequestFormat;
import app.ads2.AdRequest;

public final class JsRequest {
    public static void generate(Context context, RequestFormat format, AdRequest request, v_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.v("The ad service is unavailable."));
    }
}
