package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import ads.webview.AppGlobals;

import app.core2.ConfigKeys;
import app.core2.Completer;
import app.core2.ListenableFuture;
import app.core2.Logger;
import app.core2.RequestMode;
import app.core2.SensorStateManager;

import app.io.IoUtils;

import app.remote2.SdkServices;

import app.text.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

public final class Versioned {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public String uuid = "";
    @GuardedBy("lock")
    public String signalToken = "";
    public String lastUrl = "";
    public SensorStateManager sensorManager;
    @GuardedBy("lock")
    public boolean ready = false;
    @GuardedBy("lock")
    public boolean enabled = false;

    // Appends the stored install id (created and saved on first use) and both values as query parameters.
    public Uri buildUri(Context context, String baseUrl, String experimentId, String version) {
        Uri.Builder buildUpon = Uri.parse(baseUrl).buildUpon();
        String currentUuid;
        synchronized (lock) {
            if (TextUtils.isEmpty(this.uuid)) {
                String fileName = StringDecoder.decode("", "");
                String storedUuid;
                try {
                    FileInputStream inputStream = context.openFileInput(fileName);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    IoUtils.copyStream(inputStream, outputStream, true);
                    byte[] bytes = outputStream.toByteArray();
                    String charsetName = StringDecoder.decode("", "");
                    storedUuid = new String(bytes, charsetName);
                } catch (IOException e) {
                    Logger.debugChunked(StringDecoder.decode("", ""));
                    storedUuid = "";
                }
                this.uuid = storedUuid;
                if (TextUtils.isEmpty(storedUuid)) {
                    String newUuid = this.uuid = UUID.randomUUID().toString();
                    String outputFileName = StringDecoder.decode("", "");
                    try {
                        FileOutputStream outputStream = context.openFileOutput(outputFileName, 0);
                        outputStream.write(newUuid.getBytes(StringDecoder.decode("", "")));
                        outputStream.close();
                    } catch (Exception e) {
                        Logger.errorWithThrowable(StringDecoder.decode("", ""), e);
                    }
                }
            }
            currentUuid = this.uuid;
        }
        buildUpon.appendQueryParameter(StringDecoder.decode("", ""), currentUuid);
        buildUpon.appendQueryParameter(StringDecoder.decode("", ""), experimentId);
        buildUpon.appendQueryParameter(StringDecoder.decode("", ""), version);
        return buildUpon.build();
    }

    public static String fetchResponse(Context context, String url, String version) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode("", ""), AppGlobals.instance.webUtils.getUserAgent(context, version));
        ListenableFuture enqueueRequest = new ServiceClient(context).enqueueRequest(0, url, hashMap, null);
        try {
            return (String) ((Completer) enqueueRequest).get(((Integer) SdkServices.instance.settings.get(ConfigKeys.FETCH_TIMEOUT_MS)).intValue(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            Logger.errorWithThrowable(StringDecoder.decode("", "") + url, e);
            ((Completer) enqueueRequest).cancel(true);
            return null;
        } catch (InterruptedException e) {
            Logger.errorWithThrowable(StringDecoder.decode("", "") + url, e);
            ((Completer) enqueueRequest).cancel(true);
            return null;
        } catch (Exception e) {
            Logger.errorWithThrowable(StringDecoder.decode("", "") + url, e);
            return null;
        }
    }

    public void maybeLoad(Context context) {
        if (((Boolean) SdkServices.instance.settings.get(ConfigKeys.SIGNAL_ENABLED)).booleanValue() && this.sensorManager != null) {
            this.sensorManager.requestSensorMode(new AdLoadListener(this, context), RequestMode.DEFAULT);
        }
    }

    public void sendPing(Context context, String experimentId, String version) {
        AppGlobals.instance.webUtils.launchUri(context, buildUri(context, (String) SdkServices.instance.settings.get(ConfigKeys.SEND_URL), experimentId, version));
    }

    public void sendPingWithQuery(Context context, String version, String queryValue, String experimentId) {
        Uri.Builder buildUpon = buildUri(context, (String) SdkServices.instance.settings.get(ConfigKeys.PING_URL), experimentId, version).buildUpon();
        buildUpon.appendQueryParameter(StringDecoder.decode("", ""), queryValue);
        AppGlobals.instance.webUtils.runForUrl(context, version, buildUpon.build().toString());
    }

    public void setEnabled(boolean enabled) {
        synchronized (lock) {
            this.enabled = enabled;
            if (((Boolean) SdkServices.instance.settings.get(ConfigKeys.SIGNAL_ENABLED)).booleanValue()) {
                ((SettingsStore) AppGlobals.instance.settingsHolder.get()).setDebugMode(enabled);
                SensorStateManager manager = this.sensorManager;
                if (manager != null) {
                    if (enabled) {
                        if (!manager.started) {
                            manager.initialize();
                        }
                        if (!manager.enabled) {
                            manager.startSensors();
                            return;
                        }
                    }
                    if (!manager.isReady()) {
                        manager.stopSensors();
                    }
                }
            }
        }
    }

    public void postOnMainThread(Context context, String message, boolean primaryOption, boolean secondaryOption) {
        if (context instanceof Activity) {
            WebUtils.mainThreadHandler.post(new MessageDialogTask(context, message, primaryOption, secondaryOption));
        } else {
            Logger.infoChunked(StringDecoder.decode("", ""));
        }
    }

    public boolean verifyResponse(Context context, String experimentId, String version) {
        String fetchResponse = fetchResponse(context, buildUri(context, (String) SdkServices.instance.settings.get(ConfigKeys.VERIFY_URL), experimentId, version).toString(), version);
        if (TextUtils.isEmpty(fetchResponse)) {
            Logger.debugChunked(StringDecoder.decode("", ""));
            return false;
        }
        String trim = fetchResponse.trim();
        try {
            String optString = new JSONObject(trim).optString(StringDecoder.decode("", ""));
            boolean equals = StringDecoder.decode("", "").equals(optString);
            setEnabled(equals);
            if (((Boolean) SdkServices.instance.settings.get(ConfigKeys.SIGNAL_ENABLED)).booleanValue()) {
                ((SettingsStore) AppGlobals.instance.settingsHolder.get()).setExperimentId(equals ? experimentId : "");
            }
            return equals;
        } catch (JSONException e) {
            Logger.warnWithThrowable(StringDecoder.decode("", ""), e);
            return false;
        }
    }

    public boolean isEnabled() {
        boolean result;
        synchronized (lock) {
            result = this.enabled;
        }
        return result;
    }

    public boolean isReady() {
        boolean result;
        synchronized (lock) {
            result = this.ready;
        }
        return result;
    }

    public boolean sendIfReady(Context context, String version, String queryValue, String experimentId) {
        if (TextUtils.isEmpty(queryValue) || !isReady()) {
            return false;
        }
        Logger.debugChunked(StringDecoder.decode("", ""));
        sendPingWithQuery(context, version, queryValue, experimentId);
        return true;
    }
}
