/*
 * Writes advertising-identifier details into a nested device-info object inside the JSONObject
 * passed to write. When an advertising ID is available it records the ID, the limit-ad-tracking
 * flag, a fixed marker and, if trackingState is present, that entry's string and long values.
 * Otherwise it uses fallbackId with a different marker. JSON errors are logged rather than thrown,
 * so callers never see them.
 */
package app.core2;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DebugLog;
import app.util.JsonConverter;

public final class AdInfoJsonFiller implements ValueWriter {

  public final AdvertisingIdClient.Info advertisingInfo;
  public final String fallbackId;
  public final BundleEntry trackingState;

  public AdInfoJsonFiller(
      AdvertisingIdClient.Info advertisingInfo, String fallbackId, BundleEntry trackingState) {
    this.advertisingInfo = advertisingInfo;
    this.fallbackId = fallbackId;
    this.trackingState = trackingState;
  }

  @Override
  public final void write(Object target) {
    JSONObject json = (JSONObject) target;
    try {
      JSONObject deviceInfo = JsonConverter.getOrCreateObject(json, StringTable.StringDecoder.decode("", ""));
      if (advertisingInfo != null && !TextUtils.isEmpty(advertisingInfo.getId())) {
        deviceInfo.put(StringTable.StringDecoder.decode("", ""), advertisingInfo.getId());
        deviceInfo.put(StringTable.StringDecoder.decode("", ""), advertisingInfo.isLimitAdTrackingEnabled());
        deviceInfo.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
        // trackingState is read only in the advertising-ID branch, so a null advertisingInfo or an
        // empty ID skips it entirely.
        if (trackingState.isPresent()) {
          deviceInfo.put(StringTable.StringDecoder.decode("", ""), (String) trackingState.value);
          deviceInfo.put(StringTable.StringDecoder.decode("", ""), trackingState.longValue);
        }
      } else if (fallbackId != null) {
        deviceInfo.put(StringTable.StringDecoder.decode("", ""), fallbackId);
        deviceInfo.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
      }
    } catch (JSONException e) {
      DebugLog.logWithThrowable(StringTable.StringDecoder.decode("", ""), e);
    }
  }
}
