/*
 * Builds the session objects used by the rest of this package: a native video session tied to a
 * view and a set of tracking URLs, or a web session tied to a WebView. Both paths read the partner
 * from AppConfig, pair an AdSessionConfig with an AdSessionContext2, create the AdSession2 and its
 * AdEvents2, and wrap them in a session object. The native path also creates the session's only
 * VideoAdEvents and stores it on the session timing, so createSession can succeed at most once per
 * underlying session.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.bytedance.sdk.component.utils.Logger2;
import adsession.AdEvents2;
import adsession.AdSession2;
import adsession.AdSessionConfig;
import adsession.AdSessionContext2;
import adsession.AdSessionImpl;
import adsession.ApiVersion;
import adsession.ImpressionOwner;
import adsession.MediaOwner;
import adsession.OwnerType;
import adsession.PartnerInfo;
import adsession.VerificationScript;
import check.Preconditions;
import media.VideoAdEvents;
import publisher.SessionTiming;
import text.StringDecoder;

public class SessionFactory {
    /**
     * 创建视频om会话
     * @param view view
     * @param trackingUrls om监测地址
     * @return om会话
     */
    public static ViewabilitySession createSession(View view, Set<TrackingUrl> trackingUrls) {
        // The context is built with this same owner, and the check below compares against it.
        MediaOwner videoEventsOwner = MediaOwner.NONE;
        AdSession2 adSession = buildAdSession(ImpressionOwner.NATIVE, trackingUrls, videoEventsOwner);
        AdEvents2 adEvents = AdEvents2.create(adSession);

        AdSessionImpl adSessionInternal = (AdSessionImpl) adSession;
        Preconditions.checkNotNull(adSession, StringDecoder.decode("", ""));
        AdSessionContext2 sessionContext = adSessionInternal.sessionContext;
        // Video events may be attached only while the context's video-events owner equals the one
        // requested here, the session has not started and it is not finished.
        if (videoEventsOwner != sessionContext.videoEventsOwner) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        if (adSessionInternal.started) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        Preconditions.checkNotFinished(adSessionInternal);
        SessionTiming timing = adSessionInternal.timing;
        // 每个会话只能创建一次视频事件
        if (timing.videoEvents != null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // Storing the new VideoAdEvents on the shared timing makes the null check above fail on
        // any second call for the same session.
        VideoAdEvents videoEvents = timing.videoEvents = new VideoAdEvents(adSessionInternal);
        return new VideoViewabilitySession(adSession, adEvents, view, videoEvents);
    }

    /**
     * 创建web om会话
     */
    public static ViewabilitySession createWebSession(WebView webView) {
        // A web session cannot be built without a configured partner; this path throws
        // IllegalArgumentException, while buildAdSession returns null instead.
        PartnerInfo partnerInfo = AppConfig.getPartner();
        if (partnerInfo == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Impressions are owned by the page's JavaScript, while video events are owned natively.
        ImpressionOwner impressionOwner = ImpressionOwner.JAVASCRIPT;
        MediaOwner videoEventsOwner = MediaOwner.NATIVE;

        // Create an AdSessionConfiguration from the partner, web view, and no custom reference data
        StringDecoder.decode("", "");
        Preconditions.checkNotNull(webView, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        // No custom reference data and no verification scripts are passed, and the WebView is the
        // config's view.
        AdSessionConfig adSessionConfiguration =
                new AdSessionConfig(partnerInfo, webView, null, null, OwnerType.HTML);

        // Create an AdSessionContext from the impression and video events owners
        AdSessionContext2 adSessionContext =
                AdSessionContext2.create(impressionOwner, ApiVersion.DEFAULT,
                        MediaOwner.NONE, videoEventsOwner);

        AdSession2 adSession = AdSession2.create(adSessionContext, adSessionConfiguration);

        AdEvents2 adEvents = AdEvents2.create(adSession);

        // The WebView becomes the attached view; the base session leaves the video hooks empty, so
        // only start, impression and finish do anything.
        return new ViewabilitySession(adSession, adEvents, webView);
    }

    /**
     * 创建原生om会话，未配置partner时返回null
     */
    private static AdSession2 buildAdSession(ImpressionOwner impressionOwner, Set<TrackingUrl> verifications, MediaOwner videoEventsOwner) {
        // Create verification resources collection for the container
        List<VerificationScript> verificationScripts = toVerificationResources(verifications);
        // An empty script list is only logged, and the session is still built without verification
        // resources.
        if (verificationScripts.isEmpty()) {
            Logger2.d(StringDecoder.decode("", ""));
        }

        PartnerInfo partnerInfo = AppConfig.getPartner();

        if (partnerInfo == null) {
            return null;
        }

        String customReferenceData = AppConfig.getCustomReferenceData();

        StringDecoder.decode("", "");
        // Native sessions require custom reference data, and it is checked before the config is
        // built.
        Preconditions.checkNotNull(customReferenceData, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        // The native config carries no view; the ViewabilitySession constructor attaches one
        // later.
        AdSessionConfig adSessionConfig = new AdSessionConfig(partnerInfo,
                null, customReferenceData, verificationScripts, OwnerType.NATIVE);

        AdSessionContext2 adSessionContext = AdSessionContext2.create(impressionOwner,
                ApiVersion.DEFAULT, MediaOwner.NONE, videoEventsOwner);

        return AdSession2.create(adSessionContext, adSessionConfig);
    }

    /**
     * Converts tracking URLs to verification scripts, adding one script for each entry that passes
     * its checks. An entry with an empty title or an empty description becomes a URL-only script;
     * otherwise title, URL and description are all kept. Each entry has its own catch of
     * Throwable, so a failing check skips only that entry and the loop goes on. An empty set
     * yields an empty list.
     */
    private static List<VerificationScript> toVerificationResources(Set<TrackingUrl> trackingUrls) {
        List<VerificationScript> verificationScripts = new ArrayList<>();

        for (TrackingUrl trackingUrl : trackingUrls) {
            try {
                if (TextUtils.isEmpty(trackingUrl.getTitle()) || TextUtils.isEmpty(trackingUrl.getDesc())) {
                    URL url = trackingUrl.getUrl();
                    Preconditions.checkNotNull(url, StringDecoder.decode("", ""));
                    verificationScripts.add(new VerificationScript(null, url, null));
                } else {
                    String title = trackingUrl.getTitle();
                    URL url = trackingUrl.getUrl();
                    String desc = trackingUrl.getDesc();
                    Preconditions.checkNotEmpty(title, StringDecoder.decode("", ""));
                    Preconditions.checkNotNull(url, StringDecoder.decode("", ""));
                    Preconditions.checkNotEmpty(desc, StringDecoder.decode("", ""));
                    verificationScripts.add(new VerificationScript(title, url, desc));
                }
            } catch (Throwable ignore) {
            }
        }
        return verificationScripts;
    }
}
