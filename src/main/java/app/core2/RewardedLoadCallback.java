package app.core2;

import androidx.activity.result.d_2;

import app.ads2.LoadAdError;

/** The ad inspector's answer to a rewarded preview load: the ad kept by ad unit, or the error by tag. */
public final class RewardedLoadCallback extends d_2 {
    public final AdPreloader owner;
    public final String key;
    public final String tag;

    public RewardedLoadCallback(AdPreloader owner, String key, String tag) {
        this.owner = owner;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void a(LoadAdError error) {
        this.owner.reportError(AdPreloader.toErrorParcel(error), this.tag);
    }

    @Override
    public void b(Object ad) {
        this.owner.handleLoaded(this.key, ad, this.tag);
    }
}
