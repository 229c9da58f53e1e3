/*
 * Loads a reward page's extra material, either as an image or as web content, and reports one load
 * outcome for it. loadMaterial registers this object as a play-state listener and creates the
 * container. It then takes the image path when the base response payload is non-empty, and
 * otherwise creates and configures a web view. Image-loader callbacks, web progress, page-finish
 * and main-frame HTTP errors all funnel into reportError, where the finished flag lets only the
 * first outcome be sent. show later reveals whichever view is ready, so loadMaterial must run
 * first for show, hideContainer, releaseWebView or onTouchEvent to find their views.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.exoplayer2.e.f.i_2;
import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.WebViewHelper;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.click.AbstractClickListener;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;
import com.bytedance.sdk.openadsdk.core.bidding.BaseAdResponse;
import com.bytedance.sdk.openadsdk.core.response.EventHelper;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.image.ReportingCallback;
import com.bytedance.sdk.openadsdk.jslistener.PlayStateListener;

import org.json.JSONObject;

import text.StringDecoder;

public class RewardWebPageController implements PlayStateListener {

    /**
     * The context of the advertising reward.
     */
    private final RewardContext rewardController;

    /**
     * Advertising information model.
     */
    private final AdModel adInfo;
    private final Activity activity;
    /**
     * Set by the first reportError call so that every later success or error callback reports
     * nothing; volatile makes that write visible to callbacks running on other threads.
     */
    private volatile boolean finished;

    /**
     * Created only in adjustImageSize, so it stays null on the web path or when the payload size
     * has a zero side.
     */
    private AbstractClickListener clickListener;

    private ImageView imageView;
    /**
     * Last known play state, seeded from addListener in loadMaterial; only whether it is zero or
     * positive matters to onPlayStateChanged.
     */
    private int playState;

    private SSWebView webView;

    private FrameLayout frameContainer;
    /**
     * True once an image URL or non-null web content was found; show returns false without
     * touching any view while it is false.
     */
    private boolean hasMaterial;

    /**
     * Set only after a bitmap is applied, so show falls back to the web view until the image has
     * really arrived.
     */
    private boolean imageLoaded;

    public RewardWebPageController(RewardContext rewardController) {
        this.rewardController = rewardController;
        this.adInfo = rewardController.adModel;
        this.activity = rewardController.activity;
    }

    /**
     * Forwards an external touch listener to the image click listener, if one was created.
     *
     * @param externalClickListener The external listener to forward.
     */
    public void onTouchEvent(PlayableTouchListener externalClickListener) {
        // Copied to a local so the null check and the call see the same listener.
        AbstractClickListener internalClickListener = clickListener;
        if (internalClickListener != null) {
            internalClickListener.setNextListener(externalClickListener);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only transitions are reported: 0 to 2 reports a start, 2 to 0 reports a stop, and 1 to 2
        // reports nothing.
        if (this.playState == 0 && playState > 0) {
            adInfo.getAdResponse().getMeta().reportStart(rewardController.rewardVideo.getMediaPosition());
        } else if (this.playState > 0 && playState == 0) {
            adInfo.getAdResponse().getMeta().onStop(rewardController.rewardVideo.getMediaPosition());
        }
        this.playState = playState;
    }

    /**
     * Does nothing on the image path, because webView is only created when the payload is empty.
     */
    public void releaseWebView() {
        if (webView != null) {
            WebViewHelper.release(webView.getWebView());
        }
    }

    public void loadMaterial() {
        // Registered before any early return, so play-state reporting works even when no material
        // exists; the returned state seeds playState so the first change is compared with the real
        // state.
        playState = rewardController.listenerManager.addListener(this);
        // Assigned before the null checks below, so hideContainer and show always have a container
        // after this call.
        frameContainer = (FrameLayout) i_2.a("", "", activity);
        if (adInfo.getAdResponse() == null) {
            return;
        }

        BaseAdResponse baseAdResponse = adInfo.getAdResponse().getBaseResponse();
        if (baseAdResponse == null) {
            return;
        }

        // A non-empty payload selects the image path, which returns early, so no web view is
        // created for image material.
        String imageUrl = baseAdResponse.resolvePayload();
        if (!TextUtils.isEmpty(imageUrl)) {
            hasMaterial = true;
            imageView = (ImageView) i_2.a("", "", activity);
            // Sizing and the click listener are set up before the load starts, so they are in
            // place even if the load fails.
            adjustImageSize(baseAdResponse.getWidth(), baseAdResponse.getHeight(), adInfo.getAdResponse());
            ImageLoader.request(imageUrl).cacheStrategy(CacheStrategy.AUTO).into(ReportingCallback.create(adInfo, imageUrl, new ImageLoadListener<Bitmap>() {
                @Override
                public void onSuccess(ImageResponse<Bitmap> response) {
                    if (imageView == null || response == null) {
                        return;
                    }
                    Bitmap loadedImage = response.getResult();
                    if (loadedImage == null) {
                        // Code -1 marks a success callback without a bitmap, kept apart from the
                        // loader error code -2 below.
                        reportError(-1, imageUrl);
                        return;
                    }
                    imageView.setImageBitmap(loadedImage);
                    imageLoaded = true;
                    // imageLoaded is set first, so a show call after this point picks the image
                    // view.
                    reportLoadSuccess();
                }

                @Override
                public void onError(int code, String errorMessage, Throwable throwable) {
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    reportError(-2, imageUrl);
                }
            }));
            return;
        }

        // Created even when the content turns out null; hasMaterial then stays false and show
        // returns false.
        webView = (SSWebView) i_2.a("", "", activity);
        setupWebView();

        String webContent = baseAdResponse.resolveContent();
        if (webContent == null) {
            return;
        }
        hasMaterial = true;
        // Content with the decoded prefix is loaded as a page address; anything else is treated as
        // markup, and the raw text is used when EventHelper's decode returns empty.
        if (webContent.startsWith(StringDecoder.decode("", ""))) {
            webView.loadPageUrl(webContent);
        } else {
            String decodedHtml = EventHelper.decodeHtml(webContent);
            webView.setDefaultTextEncodingName(StringDecoder.decode("", ""));
            webView.loadHtmlData(null, TextUtils.isEmpty(decodedHtml) ? webContent : decodedHtml,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        }
    }

    /**
     * Both a progress of 100 and onPageFinished call reportLoadSuccess; the finished flag keeps
     * this to one success event.
     */
    private void setupWebView() {
        final SSWebView webViewRef = webView;
        webViewRef.initSettings();
        webViewRef.setDisplayZoomControls(false);
        webViewRef.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    reportLoadSuccess();
                }
            }
        });

        webViewRef.setWebViewClient(new SSWebView.BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                reportLoadSuccess();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Sub-resource failures, such as one broken image inside the page, are ignored, so
                // only the main document can mark the load as failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                int errorCode = errorResponse.getStatusCode();
                // The address may be null; reportError then leaves that field out of the event.
                String failingUrl = request.getUrl() != null ? request.getUrl().toString() : null;
                reportError(errorCode, failingUrl);
            }
        });
    }

    public void hideContainer() {
        DisplayUtils.setVisibilitySafe(frameContainer, View.GONE);
    }

    /**
     * The parameter shadows the field; it only supplies the media position for reportClick, with
     * -1 sent when it is null.
     */
    public boolean show(final RewardVideoController rewardController) {
        if (!hasMaterial) {
            return false;
        }

        // The image view is preferred only once its bitmap has arrived; on the image path webView
        // is null, so a failed image leaves just the container visible.
        if (imageView != null && imageLoaded) {
            imageView.setVisibility(View.VISIBLE);
        } else if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }

        DisplayUtils.setVisibilitySafe(frameContainer, View.VISIBLE);

        if (adInfo != null && adInfo.getAdResponse() != null) {
            final BaseAdResponse baseAdResponse = adInfo.getAdResponse().getBaseResponse();
            if (baseAdResponse != null) {
                final long mediaPosition = rewardController != null ? rewardController.getMediaPosition() : -1;
                baseAdResponse.reportClick(mediaPosition);
            }
        }

        return true;
    }

    // Reports the load result only once; Integer.MAX_VALUE marks a successful load.
    private void reportError(int code, String failingUrl) {
        // First call wins: a success after an error, or an error after a success, is dropped.
        if (finished) {
            return;
        }
        finished = true;

        // The click URL falls back to an empty string when the ad has no response.
        final String clickUrl = adInfo.getAdResponse() != null ? adInfo.getAdResponse().getClickUrl() : "";
        // Success is reported inline with no extra JSON, while failures build their JSON inside a
        // task handed to AdEventReporter.runTask.
        if (code == Integer.MAX_VALUE) {
            AdEventReporter.reportJsonEvent(AdSdkManager2.getContext(), adInfo, clickUrl,
                    StringDecoder.decode("", ""), (JSONObject) null);
        } else {
            AdEventReporter.runTask(new NamedRunnable(StringDecoder.decode("", "")) {
                @Override
                public void run() {
                    try {
                        JSONObject extJson = new JSONObject();
                        extJson.put(StringDecoder.decode("", ""), code);
                        extJson.put(StringDecoder.decode("", ""), code);
                        // The failing address is added only when known, so events from null
                        // request URLs carry just the code.
                        if (failingUrl != null) {
                            extJson.put(StringDecoder.decode("", ""), failingUrl);
                        }
                        AdEventReporter.reportJsonEvent(AdSdkManager2.getContext(), adInfo, clickUrl,
                                StringDecoder.decode("", ""), extJson);
                    } catch (Exception e2) {
                    }
                }
            });
        }
    }

    private void reportLoadSuccess() {
        reportError(Integer.MAX_VALUE, null);
    }

    // Scales the image view to the screen and attaches the click listener.
    private void adjustImageSize(int width, int height, final AdResponse adResponse) {
        // A zero width or height skips both resizing and the click listener, which leaves
        // clickListener null.
        if (width == 0 || height == 0 || imageView == null || activity == null) {
            return;
        }

        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int screenHeight = DisplayUtils.getScreenHeight(activity);

        // Fits the image inside the screen: for a 1000x500 image on 1080x1920 the ratio 2.0
        // exceeds 0.5625, so the height becomes ceil(1080/2.0)=540 and the size is 1080x540; a
        // 500x1000 image (0.5) gets a width of ceil(1920*0.5)=960.
        final float imgRatio = (float) width / height;
        final float screenWidthValue = screenWidth;
        if (imgRatio <= screenWidthValue / screenHeight) {
            screenWidth = (int) Math.ceil(screenHeight * imgRatio);
        } else {
            screenHeight = (int) Math.ceil(screenWidthValue / imgRatio);
        }

        // The cast requires the image view's layout params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams targetParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        targetParams.width = screenWidth;
        targetParams.height = screenHeight;
        imageView.setLayoutParams(targetParams);
        // onClickFinished does nothing here; further touch handling comes from the listener
        // chained in by onTouchEvent.
        clickListener = new AbstractClickListener(StringDecoder.decode("", ""), adResponse) {
            @Override
            public void onClickFinished() {
            }
        };
        imageView.setOnClickListener(clickListener);
        imageView.setOnTouchListener(clickListener);
    }
}
