/*
 * Wraps an image load listener and forwards both outcomes to it. On an error it also sends an ad
 * event through AdEventReporter, carrying the error code, message, elapsed time and key. The timer
 * starts when the wrapper is built, so the elapsed time runs from wrapping until the failure is
 * reported.
 */
package com.bytedance.sdk.openadsdk.image;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.timestamp.ReportCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报回调
 * */
public class ReportingCallback implements ImageLoadListener {

  private String key;
  private AdModel model;
  private ImageLoadListener delegate;
  /**
   * Taken from elapsedRealtime, which is monotonic, so changes to the wall clock do not affect the
   * measured delay.
   */
  private long startTime;

  public ReportingCallback(AdModel model, String key, ImageLoadListener callback) {
    this.delegate = null;
    this.startTime = SystemClock.elapsedRealtime();
    this.delegate = callback;
    this.model = model;
    this.key = key;
  }

  public static ReportingCallback create(AdModel model, String key, ImageLoadListener callback) {
    return new ReportingCallback(model, key, callback);
  }

  @Override public void onSuccess(ImageResponse response) {
    if (delegate != null) {
      delegate.onSuccess(response);
    }
  }

  /**
   * The delegate is told first, and only then is the event reported.
   */
  @Override public void onError(int errorCode, String errorMessage, Throwable cause) {
    if (delegate != null) {
      delegate.onError(errorCode, errorMessage, cause);
    }
    // A report is sent only when a model is present and DeviceUtils.getAdUrl returns a non-empty
    // value for it; otherwise the error is only forwarded.
    if (model != null) {
      String override = DeviceUtils.getAdUrl(model);
      if (!TextUtils.isEmpty(override)) {
        AdEventReporter.dispatchEvent(System.currentTimeMillis(), model, override, ic.a_2.a("", ""),
            new JSONObject(), null, new ReportCallback() {
          // The four fields go into a separate object, and that object is stored as one string
          // value, so the event holds serialized JSON text and not a nested object.
          @Override public void onReport(JSONObject object) throws JSONException {
            JSONObject container = new JSONObject();
            container.put(ic.a_2.a("", ""), errorCode);
            container.put(ic.a_2.a("", ""), errorMessage);
            // Measured when the report is built. For example, with construction at 1,000 ms and
            // reporting at 1,350 ms, 350 is stored.
            container.put(ic.a_2.a("", ""), SystemClock.elapsedRealtime() - startTime);
            container.put(ic.a_2.a("", ""), key);
            object.put(ic.a_2.a("", ""), container.toString());
          }
        });
      }
    }
  }


}
