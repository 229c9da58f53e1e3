/*
 * Turns a view-visibility snapshot plus device and SDK state into JSON for a signals request.
 * toJson casts its argument and delegates to buildSignalsJson, which reads the snapshot from the
 * request's listener. The snapshot is combined with the stored SignalsInfo, the PowerManager,
 * shared volume state, system volume and display metrics. Audio mode and visible rectangles are
 * added only when the matching SDK settings are on. The resulting entry is the single element of
 * an array stored under one key of the returned object.
 */
package app.core2;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AppGlobals;
import app.remote2.SdkServices;

public final class DeviceSignalsEncoder implements JsonEncoder {

    public final Context context;
    public final SignalsInfo signalsInfo;
    /**
     * Obtained once in the constructor and reused on every build to report whether the screen is
     * interactive.
     */
    public final PowerManager powerManager;

    /**
     * 构造函数，用于初始化 DeviceSignalsEncoder 实例
     *
     * @param context 应用的上下文环境，用于访问系统服务和资源
     * @param deviceInfo 设备信号信息，包含有关设备的详细信息
     */
    public DeviceSignalsEncoder(Context context, SignalsInfo deviceInfo) {
        this.context = context;
        this.signalsInfo = deviceInfo;
        // The cast requires the service returned for this name to be a PowerManager, and
        // buildSignalsJson later calls it without a null check.
        this.powerManager = (PowerManager) context.getSystemService(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public final JSONObject toJson(Object obj) throws JSONException {
        // Accepts only ConfigEntry2 instances; any other argument throws ClassCastException before
        // any JSON is built.
        return buildSignalsJson((ConfigEntry2) obj);
    }

    /**
     * 构建包含设备信号信息的 JSON 对象。
     *
     * @param signalRequest 信号请求对象，包含相关的信号数据
     * @return 包含设备信号信息的 JSON 对象
     * @throws JSONException 如果构建 JSON 对象过程中发生错误
     */
    public final JSONObject buildSignalsJson(ConfigEntry2 signalRequest) throws JSONException {
        // signalArray always ends up holding exactly one object, empty or populated, so callers
        // see the same outer shape in both cases.
        JSONArray signalArray = new JSONArray();
        JSONObject jsonInput = new JSONObject();

        ViewState viewSnapshot = signalRequest.listener;
        JSONObject signalsJson;
        // Without a view snapshot the entry stays an empty object, and no device, volume or
        // display state is read.
        if (viewSnapshot == null) {
            signalsJson = new JSONObject();
        } else {
            // Missing properties abort the whole build with a JSONException instead of producing a
            // partial entry; this check runs only when a snapshot exists.
            if (signalsInfo.properties == null) {
                throw new JSONException(StringTable.StringDecoder.decode("", ""));
            }
            boolean attached = viewSnapshot.attached;
            // 开始构建json
            signalsJson = new JSONObject();
            // JSONObject.put returns the same object, so the chain writes every field into
            // signalsJson. Two fields are fixed at false, and the three volume values come from
            // the shared AppGlobals volume state and the system volume ratio.
            signalsJson.put(StringTable.StringDecoder.decode("", ""), signalsInfo.sdkVersion)
                    .put(StringTable.StringDecoder.decode("", ""), signalsInfo.properties)
                    .put(StringTable.StringDecoder.decode("", ""), signalRequest.timestamp)
                    .put(StringTable.StringDecoder.decode("", ""), signalsInfo.appId)
                    .put(StringTable.StringDecoder.decode("", ""), signalsInfo.sessionId)
                    .put(StringTable.StringDecoder.decode("", ""), false)
                    .put(StringTable.StringDecoder.decode("", ""), false)
                    .put(StringTable.StringDecoder.decode("", ""), signalRequest.flagB)
                    .put(StringTable.StringDecoder.decode("", ""), signalsInfo.extras)
                    .put(StringTable.StringDecoder.decode("", ""), powerManager.isInteractive())
                    .put(StringTable.StringDecoder.decode("", ""), AppGlobals.AdServices.INSTANCE.volumeState.getVolume())
                    .put(StringTable.StringDecoder.decode("", ""), AppGlobals.AdServices.INSTANCE.volumeState.isMuted())
                    .put(StringTable.StringDecoder.decode("", ""), app.util.VolumeState.getSystemVolumeRatio(context.getApplicationContext()));

            // The setting is cast to Boolean and unboxed, so a null setting value would throw
            // NullPointerException here.
            if ((Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.INCLUDE_AUDIO_MODE)) {
                AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringTable.StringDecoder.decode("", ""));
                // When no AudioManager is returned the mode stays null and the field is omitted
                // rather than written as null.
                Integer audioMode = audioManager == null ? null : audioManager.getMode();
                if (audioMode != null) {
                    signalsJson.put(StringTable.StringDecoder.decode("", ""), audioMode);
                }
            }
            Rect rect = new Rect();
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringTable.StringDecoder.decode("", ""))).getDefaultDisplay();
            rect.right = defaultDisplay.getWidth();
            rect.bottom = defaultDisplay.getHeight();

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Each bounds rectangle of the snapshot becomes a nested object with top, bottom, left
            // and right in that order, interleaved with the visibility flags and followed by the
            // screen density from the current resources.
            signalsJson.put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visibility)
                    .put(StringTable.StringDecoder.decode("", ""), attached)
                    .put(StringTable.StringDecoder.decode("", ""), new JSONObject()
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.windowBounds.top)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.windowBounds.bottom)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.windowBounds.left)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.windowBounds.right))
                    .put(StringTable.StringDecoder.decode("", ""), new JSONObject()
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.globalBounds.top)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.globalBounds.bottom)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.globalBounds.left)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.globalBounds.right))
                    .put(StringTable.StringDecoder.decode("", ""), new JSONObject()
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visibleBounds.top)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visibleBounds.bottom)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visibleBounds.left)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visibleBounds.right))
                    .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.visible)
                    .put(StringTable.StringDecoder.decode("", ""), new JSONObject()
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.localBounds.top)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.localBounds.bottom)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.localBounds.left)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.localBounds.right))
                    .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.localVisible)
                    .put(StringTable.StringDecoder.decode("", ""), new JSONObject()
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.hitBounds.top)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.hitBounds.bottom)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.hitBounds.left)
                            .put(StringTable.StringDecoder.decode("", ""), viewSnapshot.hitBounds.right))
                    .put(StringTable.StringDecoder.decode("", ""), displayMetrics.density);
            // Written after the chained block; the value is the request's enabled flag, not a
            // snapshot field.
            signalsJson.put(StringTable.StringDecoder.decode("", ""), signalRequest.enabled);

            // When this setting is on the key is always written, as an empty array if the snapshot
            // has no visible rects.
            if ((Boolean) SdkServices.AdSdk.instance.settings.get(ConfigKeys.INCLUDE_VISIBLE_RECTS)) {
                JSONArray rectArray = new JSONArray();
                if (viewSnapshot.visibleRects != null) {

                    // The unchecked cast assumes visibleRects holds Rect objects; each rect
                    // becomes one object, so two rects give an array of two objects.
                    for (Rect visibleRect : (List<Rect>) viewSnapshot.visibleRects) {
                        rectArray.put(new JSONObject()
                                .put(StringTable.StringDecoder.decode("", ""), visibleRect.top)
                                .put(StringTable.StringDecoder.decode("", ""), visibleRect.bottom)
                                .put(StringTable.StringDecoder.decode("", ""), visibleRect.left)
                                .put(StringTable.StringDecoder.decode("", ""), visibleRect.right));
                    }
                }
                signalsJson.put(StringTable.StringDecoder.decode("", ""), rectArray);
            }
            // Only a non-empty request name adds this field, and the value written is a
            // string-table constant, not the name itself.
            if (!TextUtils.isEmpty(signalRequest.name)) {
                signalsJson.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }
        }
        // Added after both branches, so the outer array has length one whether or not a snapshot
        // was present.
        signalArray.put(signalsJson);
        jsonInput.put(StringTable.StringDecoder.decode("", ""), signalArray);
        return jsonInput;
    }
}
