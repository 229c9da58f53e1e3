/*
 * Decides whether to send an app-info request and sends it when due. newDecoder lazily opens
 * shared preferences under a lock and reads a stored timestamp. If less than the half-day policy
 * value has passed since that timestamp, it returns an already-completed null future. Otherwise it
 * builds a fresh JSON payload with buildPayload and passes it to signalsProvider.startRequest. The
 * result is then transformed by AppInfoResultHandler on the background worker executor.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import stringtable.MessageBuilder;

public final class AppInfoFetcher extends PeriodicFetcher {
  public final DeferredRequest signalsProvider;
  public final Context context;
  public final Object lock = new Object();
  public SharedPreferences prefs;

  public AppInfoFetcher(Context c, DeferredRequest signalsProvider) {
    this.context = c.getApplicationContext();
    this.signalsProvider = signalsProvider;
  }

  @Override
  public final ListenableFuture newDecoder() {
    // The lock keeps two threads from both opening preferences, but prefs is read outside it once
    // set.
    synchronized (this.lock) {
      if (this.prefs == null) {
        this.prefs = this.context.getSharedPreferences(MessageBuilder.decode("", ""), 0);
      }
    }

    long lastTime = this.prefs.getLong(MessageBuilder.decode("", ""), 0L);
    Objects.requireNonNull(AdServices.INSTANCE.clock);
    // With no stored time the default 0 makes the difference the whole current epoch time, so the
    // request is sent unless the policy value is larger.
    boolean recent = System.currentTimeMillis() - lastTime < ((Long) CachePolicies.halfDayPolicy.value());
    if (recent) {
      return Futures.immediateFuture(null);
    } else {
      JSONObject json = buildPayload(this.context);
      return Futures.transform(this.signalsProvider.startRequest(json), new AppInfoResultHandler(this), BackgroundExecutors.worker);
    }
  }

  /**
   * Keys are decoded on each call; a JSONException stops filling and the partly filled object is
   * still returned.
   */
  public static JSONObject buildPayload(Context context) {
    JSONObject json = new JSONObject();

    try {
      json.put(MessageBuilder.decode("", ""), AdConfig.getInstance().name);
      json.put(MessageBuilder.decode("", ""), CachePolicies.offlinePolicy.value());
      json.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      json.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      json.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
      json.put(MessageBuilder.decode("", ""), 12451000);
      json.put(MessageBuilder.decode("", ""), 224400003);
      json.put(MessageBuilder.decode("", ""), DynamiteModule.d(context, MessageBuilder.decode("", ""), false));
      json.put(MessageBuilder.decode("", ""), 12451000);
    } catch (JSONException e) {
    }

    return json;
  }
}
