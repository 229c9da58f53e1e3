package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ads.config.CounterPrefs;
import app.ads.config.ResumeFlagAction;
import app.ads.config.SettingsEventHandler;
import app.ads.sdk.InterstitialAd;
import app.ads2.AdView;
import app.binding.NativeAdSecondaryBinding;
import app.prefs.PreferenceHelper;
import app.prefs.StorageViewModel;
import app.state.AppState;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixratec.skyclean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's ads over the ad-service stand-in, loaded as their callers load them once remote config named the units.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();

    @After
    public void noFill() {
        InterstitialAd.fill = false;
        AdView.fill = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The launcher's ad: without fill, each ad unit is tried once, then the launcher is told -1 and goes on.
    @Test
    public void launcherAdTriesEachAdUnitThenFails() {
        InterstitialAdManager2 ads = InterstitialAdManager2.INSTANCE;
        ads.setAdUnitIds(new ArrayList<>(Arrays.asList("first", "second")));
        ads.setAdUnitId("first");
        ads.loadInterstitial(app, r -> { results.add(r); return Unit.INSTANCE; });
        idle();

        assertEquals(Arrays.asList(-1), results);
        assertEquals("second", ads.getAdUnitId());
        assertNull(ads.getInterstitialAd());
        assertFalse(ads.isLoading());
        assertEquals(0, ads.getAdIndex());
    }

    // With fill, the launcher keeps the ad for the end of its progress and is told 1.
    @Test
    public void launcherAdKeepsAFilledAd() {
        InterstitialAd.fill = true;
        InterstitialAdManager2.INSTANCE.setAdUnitId("first");
        InterstitialAdManager2.INSTANCE.loadInterstitial(app, r -> { results.add(r); return Unit.INSTANCE; });
        idle();

        assertEquals(Arrays.asList(1), results);
        assertNotNull(InterstitialAdManager2.INSTANCE.getInterstitialAd());
    }

    // The interstitial between screens: no fill leaves no ad to show, and show() then only logs.
    @Test
    public void interstitialWithoutFillLeavesNothingToShow() {
        InterstitialAds.INSTANCE.setAdUnitId("unit");
        InterstitialAds.INSTANCE.loadAd(app, r -> { results.add(r); return Unit.INSTANCE; });
        idle();
        InterstitialAds.INSTANCE.showAd(new android.app.Activity(), () -> { results.add("closed"); return Unit.INSTANCE; });

        assertEquals(Arrays.asList(-1), results);
        assertNull(InterstitialAds.INSTANCE.getInterstitialAd());
    }

    // A native ad without fill tells its screen to hide the ad container.
    @Test
    public void nativeAdWithoutFillHidesItsContainer() {
        NativeAds.INSTANCE.setAdUnitId("unit");
        NativeAds.loadAd(app, SettingsEventHandler.INSTANCE, ResumeFlagAction.INSTANCE);
        idle();

        assertEquals(Boolean.TRUE, StorageViewModel.Companion.getGet().isExpanded().getValue());
        assertNull(NativeAds.INSTANCE.getNativeAd());
        assertFalse(NativeAds.INSTANCE.isLoading());
    }

    // A filled native ad shows its headline in the headline view and its body in the body view, by either manager.
    @Test
    public void nativeAdShowsHeadlineAndBodyInTheirViews() {
        NativeAd ad = new NativeAd("Headline", "Body", "Install", "Advertiser", null);
        NativeAdSecondaryBinding first = NativeAdSecondaryBinding.inflate(LayoutInflater.from(app));
        NativeAds.populateAdView(ad, first);
        NativeAdSecondaryBinding second = NativeAdSecondaryBinding.inflate(LayoutInflater.from(app));
        NativeAdManager2.INSTANCE.populateNativeAdView(ad, second);

        for (NativeAdSecondaryBinding shown : Arrays.asList(first, second)) {
            assertEquals("Headline", ((TextView) shown.getRoot().findViewById(R.id.ad_headline)).getText().toString());
            assertEquals("Body", ((TextView) shown.getRoot().findViewById(R.id.ad_body)).getText().toString());
        }
    }

    // The banner answers false without fill, and keeps its view with fill.
    @Test
    public void bannerReportsItsLoad() {
        BannerAdLoader banner = BannerAdLoader.INSTANCE;
        banner.setAdUnitIds(new ArrayList<>(Arrays.asList("unit")));
        banner.setAdUnitId("unit");
        banner.loadAd(app, () -> Unit.INSTANCE, ok -> { results.add(ok); return Unit.INSTANCE; });
        idle();
        AdView.fill = true;
        banner.loadAd(app, () -> Unit.INSTANCE, ok -> { results.add(ok); return Unit.INSTANCE; });
        idle();

        assertEquals(Arrays.asList(false, true), results);
        assertNotNull(banner.getBannerAd());
    }

    // Each report counts one more; at a limit no more ads are counted (the hidden keys are all one key here).
    @Test
    public void countersStopAtTheirLimit() {
        PreferenceHelper.INSTANCE.putValue(CounterPrefs.INSTANCE.getPrimaryKey(), 23);
        assertTrue(CounterPrefs.INSTANCE.isBelowLimits());
        CounterPrefs.INSTANCE.reportCounters();
        CounterPrefs.INSTANCE.reportCountersAlt();

        assertEquals(25, PreferenceHelper.INSTANCE.getPreferences().getInt(CounterPrefs.INSTANCE.getPrimaryKey(), 0));
        assertFalse(CounterPrefs.INSTANCE.isBelowLimits());
    }

    // The launcher's install-referrer check: the Play Store service is absent, so no referrer is read and the
    // user stays unpaid.
    @Test
    public void installReferrerCheckWithoutTheServiceLeavesTheUserUnpaid() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(new InstallReferrerHandler(client));
        idle();

        assertFalse(AppState.INSTANCE.isPremium());
    }
}
