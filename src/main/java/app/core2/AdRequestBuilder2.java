/*
 * Mutable holder of ad request settings: callers assign the public fields directly, then call
 * build, which checks that the ad unit id, the AdSize and the AdRequestParcel are set before
 * passing this builder to the AdRequestConfig constructor. The other fields, flags and lists
 * included, are not checked here.
 */
package app.core2;

import java.util.ArrayList;

import app.base.Preconditions;
import app.options.AppOpenOptions;
import app.options.InterstitialOptions;
import app.core2.AdConfig;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.ConsentParams;
import app.remote2.EventSender;
import app.remote2.IntResultParcel;
import app.remote2.InterstitialProxy;
import app.strings.StringDecoder;

public final class AdRequestBuilder2 {
    public boolean published = false;
    public boolean finished = false;
    public AdEventRelay2 sourceRef;
    public VersionedLabel eventSink;
    public ConsentParams requestInfo;
    public AdRequestParcel adSizeInfo;
    public String adUnitId;

    public EventSender loadListener;
    public AdSize adConfig;
    /**
     * Defaults to one when the caller sets no count.
     */
    public int adCount = 1;
    public final StackTraceDeduper extras = new StackTraceDeduper();
    public InterstitialProxy templateConfig;
    public IntResultParcel mediationOptions;
    public InterstitialOptions interstitialListener;
    public AppOpenOptions appOpenListener;
    public ArrayList keywords;
    public boolean testMode;
    public AdRequestInfo videoOptions;
    public ArrayList assets;

    /**
     * Fails through Preconditions.checkNotNull before any construction if adUnitId, adConfig or
     * adSizeInfo is null; the failure messages come from StringDecoder.
     */
    public final AdRequestConfig build() {
        Preconditions.checkNotNull(this.adUnitId, StringDecoder.decode("", ""));
        Preconditions.checkNotNull(this.adConfig, StringDecoder.decode("", ""));
        Preconditions.checkNotNull(this.adSizeInfo, StringDecoder.decode("", ""));
        return new AdRequestConfig(this);
    }
}
