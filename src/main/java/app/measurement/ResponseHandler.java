/*
 * Handles the result of an UploadTask on the owning MeasurementManager. Only statuses 200, 204 and
 * 304 with no error reach the JSON body, which may hold a link string, an extra string and a
 * number. When some activity can open the link, an event is logged, the link and number are saved
 * to shared preferences, and a broadcast is sent. Every other outcome only writes a log entry.
 */
package app.measurement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.text.StringTable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Runnable {
  public final UploadTask request;
  public final int statusCode;
  public final Exception error;
  public final byte[] body;
  public final Map headers;

  @Override
  public final void run() {
    UploadTask request = this.request;
    int statusCode = this.statusCode;
    Exception error = this.error;
    byte[] body = this.body;
    // The listener's owner is cast to MeasurementManager; any other owner type throws
    // ClassCastException.
    MeasurementManager manager = (MeasurementManager) request.listener.owner;
    // Statuses outside 200, 204 and 304 log the status and error, then stop.
    if (statusCode != 200 && statusCode != 204) {
      if (statusCode == 304) {
        statusCode = 304;
      } else {
        manager.getLogger().warnLogger.logWithTwoArgs(StringTable.decode("",
            ""), statusCode, error);
        return;
      }
    }

    if (error == null) {
      // Set before the body is examined, so an accepted response with an empty body still sets it.
      manager.getSettingsHelper().collectFlag.setValue(true);
      if (body != null && body.length != 0) {
        String json = new String(body);
        try {
          JSONObject object = new JSONObject(json);
          // Missing keys default to an empty string, and the number to 0.0.
          String uriString = object.optString(StringTable.decode("", ""), "");
          String extra = object.optString(StringTable.decode("", ""), "");
          double numberValue = object.optDouble(StringTable.decode("", ""), 0.0D);
          // An empty link stops here, so the later emptiness checks never see an empty value.
          if (TextUtils.isEmpty(uriString)) {
            manager.getLogger().debugLogger.logMessage(StringTable.decode("", ""));
            return;
          }

          AnalyticsComponent utils = manager.getUtils();
          MeasurementManager utilsManager = utils.context;
          if (!TextUtils.isEmpty(uriString)) {
            // Looks for activities that accept the link as intent data, using an action from the
            // string table and no query flags.
            List<ResolveInfo> activities = utils.context.context.getPackageManager()
                .queryIntentActivities(new Intent(StringTable.decode("",
                    ""), Uri.parse(uriString)), 0);
            // Only go on when some activity can handle the link.
            if (activities != null && !activities.isEmpty()) {
              Bundle bundle = new Bundle();
              bundle.putString(StringTable.decode("", ""), extra);
              bundle.putString(StringTable.decode("", ""),
                  StringTable.decode("", ""));
              manager.activityTracker.logEvent(StringTable.decode("", ""), StringTable.decode("", ""),
                  bundle);
              AnalyticsComponent storeUtils = manager.getUtils();
              if (TextUtils.isEmpty(uriString)) {
                return;
              }

              try {
                SharedPreferences.Editor editor = storeUtils.context.context.getSharedPreferences(StringTable.decode("",
                    ""), 0).edit();
                editor.putString(StringTable.decode("", ""), uriString);
                // SharedPreferences has no double type, so the number is saved as raw long bits;
                // for example, 1.0 is stored as 4607182418800017408.
                editor.putLong(StringTable.decode("", ""),
                    Double.doubleToRawLongBits(numberValue));
                // commit writes synchronously, and a false result skips the broadcast.
                if (!editor.commit()) {
                  return;
                }
              } catch (RuntimeException e) {
                storeUtils.context.getLogger().errorLogger
                    .logWithArg(StringTable.decode("",
                        ""), e);
                return;
              }

              // Sent only after the preferences were saved, so receivers can read the new values.
              Intent intent = new Intent(StringTable.decode("",
                  ""));
              storeUtils.context.context.sendBroadcast(intent);
              return;
            }
          }

          // Reached when no activity resolves the link, or the query returned null.
          manager.getLogger().warnLogger.logWithTwoArgs(StringTable.decode("",
              ""), extra, uriString);
          return;
        } catch (JSONException e) {
          // A body that is not valid JSON is logged and dropped.
          manager.getLogger().errorLogger.logWithArg(StringTable.decode("",
              ""), e);
          return;
        }
      }

      // Reached for a null or empty body.
      manager.getLogger().debugLogger.logMessage(StringTable.decode("", ""));
      return;
    }

    // Reached when the status was accepted but an error is present.
    manager.getLogger().warnLogger.logWithTwoArgs(StringTable.decode("",
        ""), statusCode, error);
  }

  public ResponseHandler(UploadTask request, int statusCode, Exception error, byte[] body, Map headers) {
    this.request = request;
    this.statusCode = statusCode;
    this.error = error;
    this.body = body;
    this.headers = headers;
  }
}
