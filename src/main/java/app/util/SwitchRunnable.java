/*
 * Runs one of two jobs chosen by kind. Kind 0 takes a LongPressHandler and builds a request URI
 * from its context, tag and id together with a URL setting. It then fetches a response and parses
 * it as JSON to store a signal token and a lastUrl in the Versioned signal manager. The value of
 * lastUrl then decides between posting to the main thread, sending a ping, or doing nothing. Any
 * other kind treats the payload as a ServiceHost and calls its controller's update, reporting an
 * IllegalStateException through CrashReporter.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import ads.webview.AdServices;
import app.ads2.ServiceHost;
import app.core2.BooleanFlag;
import app.core2.ConfigKeys;
import app.core2.CrashReporter;
import app.core2.ErrorReporter2;
import app.core2.Logger2;
import app.core2.StringSetting;
import app.remote2.AdSdk;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
  /**
   * A kind of 0 selects the signal request, and every other value selects the ServiceHost update.
   */
  public final int kind;
  public final Object payload;

  @Override public final void run() {
    switch (kind) {
      case 0:
        LongPressHandler infoRequest = (LongPressHandler) payload;
        Objects.requireNonNull(infoRequest);
        AdServices services = AdServices.INSTANCE;
        Versioned signalManager = services.signalManager;
        boolean hasSignals = false;
        String response = null;
        Context ctx2 = infoRequest.context;
        String sampleUrl = infoRequest.tag;
        String adTag = infoRequest.id;
        Objects.requireNonNull(signalManager);
        StringSetting keyN3 = ConfigKeys.N3;
        AdSdk sdk = AdSdk.INSTANCE;
        String signalUrl = (String) sdk.settings.get(keyN3);
        // buildUri combines the configured URL with the handler's tag and id, and the string form
        // of that URI is what gets fetched.
        String json = signalManager.buildUri(ctx2, signalUrl, sampleUrl, adTag).toString();
        String result = Versioned.fetchResponse(ctx2, json, adTag);
        // An empty or null response skips parsing and leaves hasSignals false, which ends in the
        // failure post below.
        if (!TextUtils.isEmpty(result)) {
          String resp = result.trim();
          Object sigs;
          try {
            JSONObject json2 = new JSONObject(resp);
            // optString returns an empty string rather than null for a missing key, so sigs is
            // non-null whenever parsing succeeds.
            sigs = json2.optString(StringTable.StringDecoder.decode("", ""));
            signalManager.lastUrl = json2.optString(StringTable.StringDecoder.decode("", ""));
            BooleanFlag e7Key = ConfigKeys.E7;
            Boolean boolVal = (Boolean) sdk.settings.get(e7Key);
            // Only when flag E7 is set does lastUrl decide the enabled state and the experiment
            // id, and a match with either decoded value enables them. hasSignals is recomputed
            // after the try block, so this result affects only setEnabled and the experiment id.
            if (boolVal) {
              String value = StringTable.StringDecoder.decode("", "");
              response = signalManager.lastUrl;
              if (value.equals(response)) {
                hasSignals = true;
              } else {
                String value2 = StringTable.StringDecoder.decode("", "");
                response = signalManager.lastUrl;
                hasSignals = value2.equals(response);
              }
              signalManager.setEnabled(hasSignals);
              // The experiment id becomes the handler's tag when enabled and empty otherwise. The
              // cast assumes the session is a SettingsStore.
              PlaybackSession session = services.core.getSession();
              ((SettingsStore) session).setExperimentId(hasSignals ? infoRequest.tag : "");
            }
          } catch (JSONException e) {
            // A malformed response is logged and leaves sigs null, which counts as no signals.
            Logger2.warnWithThrowable(StringTable.StringDecoder.decode("", ""), e);
            sigs = null;
          }
          if (sigs != null) {
            // The token is written while holding signalManager.lock, so readers that hold the same
            // lock see a complete update.
            synchronized (signalManager.lock) {
              signalManager.signalToken = (String) sigs;
            }
            hasSignals = true;
          } else {
            hasSignals = false;
          }
        } else {
          Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
        }
        // With no signals, a failure is posted to the main thread with both booleans true and the
        // job stops.
        if (!hasSignals) {
          signalManager.postOnMainThread(infoRequest.context, StringTable.StringDecoder.decode("", ""), true, true);
          return;
        }
        // The three checks compare lastUrl with different decoded values in order. The first match
        // wins, and when none matches the job ends with no further action.
        if (StringTable.StringDecoder.decode("", "").equals(signalManager.lastUrl)) {
          Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
          signalManager.postOnMainThread(infoRequest.context, StringTable.StringDecoder.decode("", ""), false, false);
          return;
        }
        if (StringTable.StringDecoder.decode("", "").equals(signalManager.lastUrl)) {
          Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
          // This branch sends a ping rather than posting to the main thread.
          signalManager.sendPing(infoRequest.context, infoRequest.tag, infoRequest.id);
          return;
        }
        if (StringTable.StringDecoder.decode("", "").equals(signalManager.lastUrl)) {
          Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
          signalManager.postOnMainThread(infoRequest.context, StringTable.StringDecoder.decode("", ""), false, true);
          return;
        }
        return;
      default:
        ServiceHost serviceHost = (ServiceHost) payload;
        try {
          // Only IllegalStateException is caught and reported with the host's context; any other
          // exception propagates.
          serviceHost.controller.update();
        } catch (IllegalStateException e) {
          Context context2 = serviceHost.getContext();
          ErrorReporter2 cr = CrashReporter.getReporter(context2);
          cr.report(e, StringTable.StringDecoder.decode("", ""));
        }
        return;
    }
  }

  /**
   * The constructor takes payload first and kind second.
   */
  public SwitchRunnable(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }
}
