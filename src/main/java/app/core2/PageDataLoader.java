/*
 * Waits on a set of futures and a JSON object to assemble one AdOverlayInfo, which it returns.
 * call blocks on each future in turn, starting with the overlay info itself, and writes each
 * result into that object inside a block synchronized on it. Images and an asset pair are parsed
 * from nested JSON objects. The three Config futures fill view fields only when non-null, and the
 * channel messages come last. A failed or interrupted future ends call with ExecutionException or
 * InterruptedException, and fields set before it stay set.
 */
package app.core2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import app.remote2.PairService;
import app.strings.MessageBuilder;

public final class PageDataLoader implements Callable {

    /**
     * overlayInfoFuture must yield an AdOverlayInfo, because every other result is stored into
     * that object.
     */
    public final ListenableFuture overlayInfoFuture;
    public final ListenableFuture listFuture;
    public final ListenableFuture metadataFuture;
    public final ListenableFuture backupMetadataFuture;
    public final ListenableFuture mediatorFuture;
    public final JSONObject json;
    public final ListenableFuture webViewFuture;
    public final ListenableFuture webViewFuture2;
    public final ListenableFuture webViewFuture3;
    public final ListenableFuture itemsFuture;

    public PageDataLoader(ListenableFuture overlayInfoFuture, ListenableFuture listFuture, ListenableFuture metadataFuture, ListenableFuture backupMetadataFuture, ListenableFuture mediatorFuture, JSONObject json, ListenableFuture webViewFuture, ListenableFuture webViewFuture2, ListenableFuture webViewFuture3, ListenableFuture itemsFuture) {
        this.overlayInfoFuture = overlayInfoFuture;
        this.listFuture = listFuture;
        this.metadataFuture = metadataFuture;
        this.backupMetadataFuture = backupMetadataFuture;
        this.mediatorFuture = mediatorFuture;
        this.json = json;
        this.webViewFuture = webViewFuture;
        this.webViewFuture2 = webViewFuture2;
        this.webViewFuture3 = webViewFuture3;
        this.itemsFuture = itemsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future overlayInfoFuture = this.overlayInfoFuture;
        Future listFuture = this.listFuture;
        Future metadataFuture = this.metadataFuture;
        Future backupMetadataFuture = this.backupMetadataFuture;
        Future mediatorFuture = this.mediatorFuture;
        JSONObject json = this.json;
        Future webViewFuture = this.webViewFuture;
        Future webViewFuture2 = this.webViewFuture2;
        Future webViewFuture3 = this.webViewFuture3;
        Future itemsFuture = this.itemsFuture;
        // get blocks the calling thread, so call belongs on a background executor; the futures are
        // awaited one after another in this order.
        AdOverlayInfo overlayInfo = (AdOverlayInfo) overlayInfoFuture.get();
        List list = (List) listFuture.get();
        // Each field write takes the lock separately, so other threads locking overlayInfo can
        // observe it partly filled between steps.
        synchronized (overlayInfo) {
            overlayInfo.signals = list;
        }
        RemoteMetadata metadata = (RemoteMetadata) metadataFuture.get();
        synchronized (overlayInfo) {
            overlayInfo.binderTarget = metadata;
        }
        RemoteMetadata backupMetadata = (RemoteMetadata) backupMetadataFuture.get();
        synchronized (overlayInfo) {
            overlayInfo.binderTargetBackup = backupMetadata;
        }
        ServiceInterface3 mediator = (ServiceInterface3) mediatorFuture.get();
        synchronized (overlayInfo) {
            overlayInfo.adMediator = mediator;
        }
        // If the outer object is missing, or its array is missing or empty, images is
        // ImmutableList.EMPTY_LIST.
        JSONObject optJSONObject = json.optJSONObject(MessageBuilder.build("", ""));
        ImmutableList images;
        if (optJSONObject == null) {
            PartitionRange defaults = ImmutableList.EMPTY_RANGE;
            images = ImmutableList.EMPTY_LIST;
        } else {
            JSONArray formats = optJSONObject.optJSONArray(MessageBuilder.build("", ""));
            if (formats == null || formats.length() <= 0) {
                PartitionRange defaults = ImmutableList.EMPTY_RANGE;
                images = ImmutableList.EMPTY_LIST;
            } else {
                List havePixel = new ArrayList();
                // Entries for which parseTextPair returns null are dropped, so three entries with
                // one unparseable give a list of two.
                for (int i = 0; i < formats.length(); i++) {
                    PairService pair2 = ConfigAssetLoader.parseTextPair(formats.optJSONObject(i));
                    if (pair2 != null) {
                        havePixel.add(pair2);
                    }
                }
                images = ImmutableList.copyOf(havePixel);
            }
        }
        synchronized (overlayInfo) {
            overlayInfo.images = images;
        }
        // assetInfo stays null unless both the outer and the inner JSON object exist and parse.
        JSONObject optJSONObject2 = json.optJSONObject(MessageBuilder.build("", ""));
        PairService pair2 = null;
        if (optJSONObject2 != null) {
            JSONObject object = optJSONObject2.optJSONObject(MessageBuilder.build("", ""));
            if (object != null) {
                pair2 = ConfigAssetLoader.parseTextPair(object);
            }
        }
        synchronized (overlayInfo) {
            overlayInfo.assetInfo = pair2;
        }
        Config webView = (Config) webViewFuture.get();
        // A null Config leaves videoControllerUnused, mediaView and adRequest unchanged.
        if (webView != null) {
            synchronized (overlayInfo) {
                overlayInfo.videoControllerUnused = webView;
            }
            View f = webView.getView();
            synchronized (overlayInfo) {
                overlayInfo.mediaView = f;
            }
            PlaybackState playbackState = webView.getPlaybackState();
            synchronized (overlayInfo) {
                overlayInfo.adRequest = playbackState;
            }
        }
        Config webView2 = (Config) webViewFuture2.get();
        // The second Config supplies only its view; its playback state is not read.
        if (webView2 != null) {
            synchronized (overlayInfo) {
                overlayInfo.webViewUnused = webView2;
            }
            View f2 = webView2.getView();
            synchronized (overlayInfo) {
                overlayInfo.nativeAdView = f2;
            }
        }
        Config webView3 = (Config) webViewFuture3.get();
        if (webView3 != null) {
            synchronized (overlayInfo) {
                overlayInfo.interstitialWebView = webView3;
            }
        }
        // itemsFuture must yield a List of ChannelMessage. A message of kind 1 goes through
        // putAsset with its value. Any other kind updates textAssets by name, and a null payload
        // removes that name.
        for (ChannelMessage message : (List<ChannelMessage>) itemsFuture.get()) {
            if (message.kind != 1) {
                String str = message.name;
                ChannelPayload payload = message.payload;
                synchronized (overlayInfo) {
                    if (payload == null) {
                        overlayInfo.textAssets.remove(str);
                    } else {
                        overlayInfo.textAssets.put(str, payload);
                    }
                }
            } else {
                overlayInfo.putAsset(message.name, message.value);
            }
        }
        // Returns the same object obtained from overlayInfoFuture, now filled in.
        return overlayInfo;
    }
}
