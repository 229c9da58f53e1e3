/*
 * Runs one of two message handlers, chosen by an integer kind fixed at construction. Kind 0 treats
 * the target as an ad preloader and the message map as a command. When the SDK's loading flag is
 * on and three required values are present, it either starts loading an ad of a named format or
 * shows an ad already stored in the preloader's loadedAds map; both paths hold the preloader's
 * lock. Load results go to callback objects that receive the preloader and the request values. Any
 * other kind treats the target as a view factory and hides the view passed with the message.
 */
package app.core2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

import ads.appopen.AppOpenAdLoader;
import app.remote2.AdSdk;
import app.ads.sdk.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import ads.rewarded.RewardedAdLoader;
import ads.rewardedinterstitial.RewardedInterstitialAdLoader;
import ads.text.StringTable;
import ads.webview.AdServices;
import app.ads2.AdLoader;
import app.ads2.AdSize;
import app.ads2.AdView;
import app.util.WebUtils;
import backend.transport.DelegatingCallback;

public final class AdActionHandler implements MessageHandler {
    // Selects which of the two handlers below this instance runs.
    public final int kind;
    /**
     * Cast according to kind: an AdPreloader for kind 0 and an AdViewFactory for any other kind,
     * so a mismatched pair fails with ClassCastException on the first message.
     */
    public final Object target;

    /**
     * The arguments are the target and then the kind; nothing checks that they fit together.
     */
    public AdActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handle(Object obj, Map map) {
        int kind = this.kind;
        // Starts at 0 because the matching branch for one format only breaks out and leaves the
        // value unchanged; that 0 selects the app-open load below.
        int i2 = 0;
        switch (kind) {
            case 0: {
                BooleanFlag booleanFlag = ConstantTable.AD_LOADING_ENABLED;
                AdSdk adSdk = AdSdk.INSTANCE;
                // Kind 0 does nothing at all unless the loading flag in the SDK's shared flag map
                // is true.
                if (((Boolean) adSdk.flags.get(booleanFlag)).booleanValue()) {
                    String str = (String) map.get(StringTable.lookup("", ""));
                    String str2 = (String) map.get(StringTable.lookup("", ""));
                    String str3 = (String) map.get(StringTable.lookup("", ""));
                    // All three values must be non-null and non-empty. str2 serves as the ad unit
                    // id and the loadedAds key, and str3 is passed to every callback and to
                    // trackShow.
                    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                        String str4 = (String) map.get(StringTable.lookup("", ""));
                        // Load path: the action must equal one table value and a format value must
                        // be present. An empty format falls through to the show check below.
                        if (str.equals(StringTable.lookup("", "")) && !TextUtils.isEmpty(str4)) {
                            AdPreloader owner2 = (AdPreloader) this.target;
                            // Holding the preloader's monitor serializes this load with any other
                            // code synchronized on the same preloader, including the show path
                            // below.
                            synchronized (owner2) {
                                // A string switch: the hash picks a case, and the equals test
                                // guards against hash collisions. A mismatch or an unknown hash
                                // gives -1, which matches no branch, so nothing loads.
                                switch (str4.hashCode()) {
                                    case -1999289321:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            i2 = 3;
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    case -1372958932:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            i2 = 2;
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    case -428325382:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    case 543046670:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            i2 = 4;
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    case 1854800829:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            i2 = 5;
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    case 1951953708:
                                        if (str4.equals(StringTable.lookup("", ""))) {
                                            i2 = 1;
                                            break;
                                        }
                                        i2 = -1;
                                        break;
                                    default:
                                        i2 = -1;
                                        break;
                                }
                                if (i2 == 0) {
                                    // Index 0 loads an app-open ad; its callback receives the
                                    // preloader, the unit id and str3.
                                    AppOpenAdLoader.load(owner2.context, str2, AdPreloader.buildRequest(), new ResultCallback5(owner2, str2, str3));
                                } else if (i2 == 1) {
                                    // Index 1 builds a standard-size banner view on the
                                    // preloader's context, and the listener receives the view
                                    // itself along with the unit id.
                                    AdView bannerAdView = new AdView(owner2.context);
                                    bannerAdView.setAdSize(AdSize.BANNER);
                                    bannerAdView.setAdUnitId(str2);
                                    bannerAdView.setAdListener(new ConnectionCallback(owner2, str2, bannerAdView, str3));
                                    bannerAdView.loadAd(AdPreloader.buildRequest());
                                } else if (i2 == 2) {
                                    InterstitialAd.load(owner2.context, str2, AdPreloader.buildRequest(), new InterstitialLoadCallback(owner2, str2, str3));
                                } else if (i2 == 3) {
                                    // Index 3 loads a native ad. The native callback receives the
                                    // unit id, while the ad listener receives only the preloader
                                    // and str3.
                                    AdLoader.Builder builder = new AdLoader.Builder(owner2.context, str2);
                                    builder.forNativeAd(new DelegatingCallback(owner2, str2, str3));
                                    builder.withAdListener(new CallbackAdapter2(owner2, str3));
                                    builder.build().loadAd(AdPreloader.buildRequest());
                                } else if (i2 == 4) {
                                    // Indexes 4 and 5 load rewarded and rewarded interstitial ads
                                    // in the same way as index 0.
                                    RewardedAdLoader.load(owner2.context, str2, AdPreloader.buildRequest(), new RewardedLoadCallback(owner2, str2, str3));
                                } else if (i2 == 5) {
                                    RewardedInterstitialAdLoader.load(owner2.context, str2, AdPreloader.buildRequest(), new RewardedInterstitialLoadCallback(owner2, str2, str3));
                                }
                            }
                        } else if (str.equals(StringTable.lookup("", ""))) {
                            AdPreloader owner22 = (AdPreloader) this.target;
                            synchronized (owner22) {
                                AdHost adHost = owner22.host;
                                ActivityHolder activityHolder = adHost.activityHolder;
                                Activity activity;
                                // An activity is used only when the holder exists and is not
                                // invalid; otherwise the show request is dropped without any
                                // effect.
                                if (activityHolder != null && !activityHolder.isInvalid()) {
                                    activity = adHost.activityHolder.getActivity();
                                } else {
                                    activity = null;
                                }
                                if (activity != null) {
                                    Object obj2 = owner22.loadedAds.get(str2);
                                    if (obj2 != null) {
                                        BooleanFlag booleanFlag2 = ConstantTable.EXTENDED_SHOW_ENABLED;
                                        // The ad is removed from the map unless the extended-show
                                        // flag is on and the ad is none of the four full-screen
                                        // types. With the flag on, a banner or native ad therefore
                                        // stays stored, while full-screen ads are removed on every
                                        // show.
                                        if (!((Boolean) adSdk.flags.get(booleanFlag2)).booleanValue() || (obj2 instanceof AppOpenAdLoader) || (obj2 instanceof InterstitialAd) || (obj2 instanceof RewardedAdLoader) || (obj2 instanceof RewardedInterstitialAdLoader)) {
                                            owner22.loadedAds.remove(str2);
                                        }
                                        // The show is tracked before the ad is displayed, using a
                                        // format derived from the ad's runtime type.
                                        owner22.trackShow(AdPreloader.formatOf(obj2), str3);
                                        if (obj2 instanceof AppOpenAdLoader) {
                                            ((AppOpenAdLoader) obj2).show(activity);
                                        } else if (obj2 instanceof InterstitialAd) {
                                            ((InterstitialAd) obj2).show(activity);
                                        } else if (obj2 instanceof RewardedAdLoader) {
                                            ((RewardedAdLoader) obj2).show(activity);
                                        } else if (obj2 instanceof RewardedInterstitialAdLoader) {
                                            ((RewardedInterstitialAdLoader) obj2).show(activity);
                                        } else if (((Boolean) adSdk.flags.get(booleanFlag2)).booleanValue() && ((obj2 instanceof AdView) || (obj2 instanceof NativeAd))) {
                                            // Banner and native ads are not shown in place. They
                                            // are handled only while the extended-show flag is on,
                                            // by starting an activity whose class name comes from
                                            // the string table, with the unit id passed as an
                                            // extra.
                                            Intent intent = new Intent();
                                            intent.setClassName(owner22.context, StringTable.lookup("", ""));
                                            intent.putExtra(StringTable.lookup("", ""), str2);
                                            WebUtils webUtils = AdServices.INSTANCE.webUtils;
                                            WebUtils.startActivitySafely(owner22.context, intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // For the default kind, obj must be a Config. Its view is set to visibility 8
                // (View.GONE), and the factory's bridge is marked not visible to match.
                AdViewFactory adViewFactory = (AdViewFactory) this.target;
                Config config = (Config) obj;
                Objects.requireNonNull(adViewFactory);
                Logger2.infoChunked(StringTable.lookup("", ""));
                config.getView().setVisibility(8);
                adViewFactory.jsBridge.visible = false;
                return;
            }
        }
    }
}
