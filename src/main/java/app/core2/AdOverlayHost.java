package app.core2;

import ad.overlay.AdOverlayInfo;
import app.util.AdService;

/**
 * The ad web view as a click opens an overlay from it: a plain one, one for a url or for content, one an intent
 * describes, or the offline opt-in.
 */
public interface AdOverlayHost {
    void showOverlay(boolean flagSet, int resultCode, boolean targetBlank);

    void showOverlayWithUrl(boolean flagSet, int resultCode, String url, boolean targetBlank);

    void showOverlayWithContent(boolean flagSet, int resultCode, String content, String contentUrl, boolean targetBlank);

    void launchOverlay(AdOverlayInfo overlayInfo, boolean targetBlank);

    void showOfflineOptIn(AdService service, OfflinePingStore clickTracker, Logger3 signalLogger, ResultHandler2 eventSender,
            String cursor, String url);
}
