/*
 * Tracks one ad request's outcome for a slot and turns it into JSON. The state starts as REQUESTED
 * in the constructor and moves to LOADED through onSession or to FAILED through onStateChanged,
 * while dispatchEvent fills in the reward mode and the title and description text. The
 * REPORT_ON_RESULT flag decides when this object is handed to the notifier: when on, after a load
 * or failure; when off, from addCallback instead. toJson reads all of this state and delegates the
 * ad or error body to adToJson and responseToJson.
 */
package app.core2;

import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.remote2.SessionData;
import app.remote2.SessionHolder;
import app.strings.MessageBuilder;

public final class AdResponseSerializer implements PlaybackStateListener, CallbackRegistry, ResultCallback3 {
  public final String slotId;
  public final String requestId;
  public final SensorStateManager notifier;
  public SessionInfo2 adResponse;
  public AdErrorParcel adInfo;
  /**
   * Index passed to RemoteConfig2.lookupKey; it stays 0 until an event carries at least one remote
   * config.
   */
  public int rewardIndex;
  public AdState state;
  public boolean hasVideo;
  public boolean hasVideoAd;
  /**
   * Hold the latest non-empty title and description from dispatchEvent; empty values never
   * overwrite earlier text, and adToJson writes each only when it is non-empty.
   */
  public String firstText;
  public String secondText;

  @Override
  public final void dispatchEvent(EventPair event) {
    // Only the first remote config counts; any later entries are ignored.
    if (!event.metadata.remoteConfigs.isEmpty())
      rewardIndex = ((RemoteConfig2) event.metadata.remoteConfigs.get(0)).mode;

    if (!TextUtils.isEmpty(event.metadata.responseParser.title))
      firstText = event.metadata.responseParser.title;

    if (!TextUtils.isEmpty(event.metadata.responseParser.description))
      secondText = event.metadata.responseParser.description;

  }

  @Override
  public final void onSession(final ComponentHolder response) {
    adResponse = response.cache;
    state = AdState.LOADED;
    // With REPORT_ON_RESULT on, the record is made once the outcome is known, so the JSON built
    // from this object already holds the loaded response.
    if (((Boolean) AdSdk.services.contextHolder
        .get(ConstantTable.REPORT_ON_RESULT)).booleanValue()) {
      notifier.recordEvent(slotId, this);
    }

  }

  /**
   * Serializes an error and, by recursion, its whole cause chain: a parcel whose cause has its own
   * cause yields three nested objects. The recursion stops at the first null cause.
   */
  public static JSONObject responseToJson(final AdErrorParcel response) throws JSONException {
    final JSONObject json = new JSONObject();
    json.put(MessageBuilder.build("", ""), response.message);
    json.put(MessageBuilder.build("", ""), response.code);
    json.put(MessageBuilder.build("", ""), response.domain);
    final AdErrorParcel cause = response.cause;
    JSONObject causeJson = null;
    if (cause != null)
      causeJson = responseToJson(cause);

    // org.json removes a key whose value is null, so an error without a cause has no cause entry
    // at all.
    json.put(MessageBuilder.build("", ""), causeJson);
    return json;
  }

  public final JSONObject adToJson(final SessionInfo2 response) throws JSONException {
    final JSONObject json = new JSONObject();
    json.put(MessageBuilder.build("", ""), response.responseId);
    json.put(MessageBuilder.build("", ""), response.sessionValue);
    json.put(MessageBuilder.build("", ""), response.timestamp);
    String info;
    // Extras are parsed from their string form, so a string that is not valid JSON makes a
    // JSONException escape to toJson's caller.
    if (((Boolean) AdSdk.services.contextHolder
        .get(ConstantTable.INCLUDE_RESPONSE_EXTRAS)).booleanValue()) {
      info = response.extrasJson;
      if (!TextUtils.isEmpty(info)) {
        Logger2.debugChunked(MessageBuilder.build("", "").concat(String.valueOf(info)));
        final JSONObject extras = new JSONObject(info);
        json.put(MessageBuilder.build("", ""), extras);
      }

    }

    if (!TextUtils.isEmpty(firstText)) {
      json.put(MessageBuilder.build("", ""), firstText);
    }

    if (!TextUtils.isEmpty(secondText)) {
      json.put(MessageBuilder.build("", ""), secondText);
    }

    final JSONArray sessions = new JSONArray();
    // Each session becomes its own object; its result error is serialized like a top-level error,
    // and a null result leaves that key out.
    for (final SessionData session : (List<SessionData>) response.sessions) {
      final JSONObject builder2 = new JSONObject();
      builder2.put(MessageBuilder.build("", ""), session.token);
      builder2.put(MessageBuilder.build("", ""), session.timestamp);
      if (((Boolean) AdSdk.services.contextHolder
          .get(ConstantTable.INCLUDE_SESSION_EXTRAS)).booleanValue())
        builder2.put(MessageBuilder.build("", ""),
            SessionHolder.INSTANCE.config.serialize(session.extras));

      final AdErrorParcel result = session.result;
      JSONObject resultJson = null;
      if (result != null)
        resultJson = responseToJson(result);

      builder2.put(MessageBuilder.build("", ""), resultJson);
      sessions.put(builder2);
    }

    json.put(MessageBuilder.build("", ""), sessions);
    return json;
  }

  @Override
  public final void onStateChanged(final AdErrorParcel error) {
    state = AdState.FAILED;
    adInfo = (error);
    if (((Boolean) AdSdk.services.contextHolder
        .get(ConstantTable.REPORT_ON_RESULT)).booleanValue()) {
      notifier.recordEvent(slotId, this);
    }

  }

  @Override
  public final void addCallback(final RequestParcel request) {
    // This check is the inverse of the one in onSession and onStateChanged, so with the flag off
    // the record is made here, at request time, and not again on the outcome.
    if (!((Boolean) AdSdk.services.contextHolder
        .get(ConstantTable.REPORT_ON_RESULT)).booleanValue()) {
      notifier.recordEvent(slotId, this);
    }

  }

  public final JSONObject toJson() throws JSONException {
    final JSONObject json = new JSONObject();
    json.put(MessageBuilder.build("", ""), state);
    json.put(MessageBuilder.build("", ""), RemoteConfig2.lookupKey(rewardIndex));
    // The video flags are written only with REPORT_ON_RESULT on, and hasVideoAd only when hasVideo
    // is true; with the flag on and hasVideo false, just the first of the two keys appears.
    if (((Boolean) AdSdk.services.contextHolder
        .get(ConstantTable.REPORT_ON_RESULT)).booleanValue()) {
      json.put(MessageBuilder.build("", ""), hasVideo);
      if (hasVideo)
        json.put(MessageBuilder.build("", ""), hasVideoAd);

    }

    // A loaded response takes priority over an error; adJson stays null, and its key is dropped,
    // when neither exists or the error carries no binder.
    JSONObject adJson = null;
    if (adResponse != null) {
      adJson = adToJson(adResponse);
    } else {
      final AdErrorParcel info = adInfo;
      if (info != null) {
        final IBinder binder = info.binder;
        if (binder != null) {
          final SessionInfo2 response = (SessionInfo2) binder;
          adJson = adToJson(response);
          // Without sessions, the error itself is reported as the only entry.
          if (response.sessions.isEmpty()) {
            final JSONArray sessions = new JSONArray();
            sessions.put(responseToJson(adInfo));
            adJson.put(MessageBuilder.build("", ""), sessions);
          }

        }
      }
    }

    json.put(MessageBuilder.build("", ""), adJson);
    return json;
  }

  public AdResponseSerializer(final SensorStateManager notifier, final AdRequestConfig info, final String requestId) {
    this.notifier = notifier;
    this.requestId = requestId;
    slotId = info.contentId;
    // The loaded response and the error both stay null until a callback fills one of them.
    rewardIndex = 0;
    state = AdState.REQUESTED;
  }
}
