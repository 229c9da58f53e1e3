/*
 * On each message, measures the display and window, converts sizes to dp, sends screen info, and
 * then reports to the web view which intents it can handle, some device capabilities, the view's
 * position and size, and a version name. The size and rotation fields keep the values from the
 * last measurement. sendPosition computes the content size itself unless the view is in
 * full-screen mode, and it also updates the client's stored view position.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.AdSdk;
import app.remote2.SessionHolder;
import app.util.WebUtils;
import app.strings.StringTable;

public final class ScreenInfoHandler extends WebViewMessageHelper implements MessageHandler {
    public final Config webView;
    public final Context context;
    public final IntentHandler intentHandler;
    public int screenWidth;
    public int screenHeight;
    public int windowWidth;
    public int windowHeight;
    public int contentWidth;
    public int contentHeight;
    public DisplayMetrics displayMetrics;
    public int rotation;
    public float density;
    public final WindowManager windowManager;

    public ScreenInfoHandler(Config webView, Context context, IntentHandler intentHandler) {
        super(webView, "");
        // A value of -1 marks a size not measured yet; all six stay -1 until handle runs.
        this.screenWidth = -1;
        this.screenHeight = -1;
        this.windowWidth = -1;
        this.windowHeight = -1;
        this.contentWidth = -1;
        this.contentHeight = -1;
        this.webView = webView;
        this.context = context;
        this.intentHandler = intentHandler;
        // The window manager is looked up once here and reused on every handle call.
        this.windowManager = (WindowManager) context.getSystemService(StringTable.decode("", ""));
    }

    @Override
    public final void handle(Object obj, Map map) {
        Config config = (Config) obj;
        // Fresh metrics are read on every call, so rotation or size changes show up.
        this.displayMetrics = new DisplayMetrics();
        Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.displayMetrics);
        this.density = this.displayMetrics.density;
        this.rotation = defaultDisplay.getRotation();
        DensityUtil deviceUtils2 = SessionHolder.INSTANCE.config;
        DisplayMetrics displayMetrics2 = this.displayMetrics;
        // Pixels are divided by density and rounded. For example, 1080 px at density 2.625 gives
        // 411.4, which rounds to 411 dp.
        this.screenWidth = Math.round(((float) displayMetrics2.widthPixels) / displayMetrics2.density);
        DisplayMetrics displayMetrics3 = this.displayMetrics;
        this.screenHeight = Math.round(((float) displayMetrics3.heightPixels) / displayMetrics3.density);
        Activity activity = this.webView.getActivity();
        // Without an activity window, the window size falls back to the screen size.
        if (activity == null || activity.getWindow() == null) {
            this.windowWidth = this.screenWidth;
            this.windowHeight = this.screenHeight;
        } else {
            int[] contentSize = WebUtils.getContentSize(activity);
            this.windowWidth = DeviceUtils.pixelsToDp(this.displayMetrics, contentSize[0]);
            this.windowHeight = DeviceUtils.pixelsToDp(this.displayMetrics, contentSize[1]);
        }
        // In full-screen mode the content size equals the screen size. Otherwise sendPosition
        // later fills it from the view's width and height.
        if (this.webView.getConnectionMode().isFullScreen()) {
            this.contentWidth = this.screenWidth;
            this.contentHeight = this.screenHeight;
        } else {
            this.webView.measure(0, 0);
        }
        sendScreenInfo(this.screenWidth, this.screenHeight, this.windowWidth, this.windowHeight, this.density, this.rotation);
        // Both intent checks feed boolean flags into the JSON event below.
        boolean a = this.intentHandler.canHandle(new Intent(StringTable.decode("", "")).setData(Uri.parse(StringTable.decode("", ""))));
        boolean a2 = this.intentHandler.canHandle(new Intent(StringTable.decode("", "")).setData(Uri.parse(StringTable.decode("", ""))));
        boolean b2 = this.intentHandler.hasWriteAccess();
        boolean c2 = this.intentHandler.hasMediaSupport();
        AdEventListener2 adEventListener2 = this.webView;
        JSONObject jSONObject = null;
        try {
            // The values go in one chain. If any put throws, the object stays null and the event
            // is still sent with a null payload.
            jSONObject = new JSONObject().put(StringTable.decode("", ""), a2).put(StringTable.decode("", ""), a).put(StringTable.decode("", ""), b2).put(StringTable.decode("", ""), c2).put(StringTable.decode("", ""), true);
        } catch (JSONException e) {
            Logger2.errorWithThrowable(StringTable.decode("", ""), e);
        }
        adEventListener2.onEvent(StringTable.decode("", ""), jSONObject);
        int[] iArr = new int[2];
        // The on-screen location is in pixels and is converted to dp before sending.
        this.webView.getLocationOnScreen(iArr);
        sendPosition(SessionHolder.INSTANCE.config.pixelsToDpCached(this.context, iArr[0]), SessionHolder.INSTANCE.config.pixelsToDpCached(this.context, iArr[1]));
        if (Logger2.isLoggable(2)) {
            Logger2.infoChunked(StringTable.decode("", ""));
        }
        String str = this.webView.getConfig().versionName;
        // The version name is sent as a separate event through the inherited target.
        try {
            ((Config) this.target).onEvent(StringTable.decode("", ""), new JSONObject().put(StringTable.decode("", ""), str));
        } catch (JSONException e2) {
            Logger2.errorWithThrowable(StringTable.decode("", ""), e2);
        }
    }

    public final void sendPosition(int i, int i2) {
        Context context2 = this.context;
        int i3 = 0;
        // The first element of the content position is subtracted from y below. It stays 0 when
        // the context is not an Activity.
        if (context2 instanceof Activity) {
            i3 = WebUtils.getContentPositionDp((Activity) context2)[0];
        }
        // The size is measured from the view only when the mode is missing or not full screen.
        // Otherwise the values stored by handle are kept.
        if (this.webView.getConnectionMode() == null || !this.webView.getConnectionMode().isFullScreen()) {
            int width = this.webView.getWidth();
            int height = this.webView.getHeight();
            int i4 = 0;
            // With the fallback setting on, a zero width or height is replaced by the mode's sizeA
            // or sizeB, or by 0 if there is no mode. For example, width 0 with sizeA 320 uses 320
            // before the dp conversion.
            if (((Boolean) AdSdk.INSTANCE.settings.get(ConstantTable.useSizeFallback)).booleanValue()) {
                if (width == 0) {
                    width = this.webView.getConnectionMode() != null ? this.webView.getConnectionMode().sizeA : 0;
                }
                i4 = height == 0 ? this.webView.getConnectionMode() != null ? this.webView.getConnectionMode().sizeB : 0 : height;
            } else {
                i4 = height;
            }
            this.contentWidth = SessionHolder.INSTANCE.config.pixelsToDpCached(this.context, width);
            this.contentHeight = SessionHolder.INSTANCE.config.pixelsToDpCached(this.context, i4);
        }
        // For example, y 300 with an offset of 24 reports 276.
        int i5 = i2 - i3;
        int i6 = this.contentWidth;
        int i7 = this.contentHeight;
        try {
            JSONObject jSONObject = new JSONObject().put(StringTable.decode("", ""), i).put(StringTable.decode("", ""), i5).put(StringTable.decode("", ""), i6).put(StringTable.decode("", ""), i7);
            ((Config) this.target).onEvent(StringTable.decode("", ""), jSONObject);
        } catch (JSONException e) {
            Logger2.errorWithThrowable(StringTable.decode("", ""), e);
        }
        ViewPosition viewPosition = ((PlaybackListener) this.webView.getClient()).viewPosition;
        // The stored position keeps the unadjusted y, unlike the event sent above.
        if (viewPosition != null) {
            viewPosition.x = i;
            viewPosition.y = i2;
        }
    }
}
