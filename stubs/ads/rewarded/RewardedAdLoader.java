// Stands in for the ads SDK's rewarded ad (its static load and show). The ad service is absent: each load answers
// no fill through the callback's failure call on the main thread, so no ad of this kind is ever made or shown.
package ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.d_2;

import app.ads2.AdRequest;
import app.ads2.LoadAdError;

public abstract class RewardedAdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(LoadAdError.noFill()));
    }

    public abstract void show(Activity activity);
}
