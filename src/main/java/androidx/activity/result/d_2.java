package androidx.activity.result;

import app.ads2.LoadAdError;

/** Hears how an ad load ends: a with the error when it fails, b with the ad when it loads. Subclasses override. */
public abstract class d_2 {

    public void a(LoadAdError error) {
    }

    public void b(Object ad) {
    }
}
