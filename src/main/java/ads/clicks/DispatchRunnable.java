/*
 * Packs several unrelated deferred tasks into one Runnable, choosing the task by kind and casting
 * target and argument to that task's types. Kind 0 checks whether a WebView accepts third-party
 * cookies, optionally reports the result, and loads an interstitial ad if they are accepted. Kind
 * 1 finishes a sign-in service connection. Kind 2 loads a URL into a bridge's WebView, and kind 3
 * forwards an ad error to a callback. Kind 4 stores consent settings and may delete user data. The
 * default kind stores a double flag in an AtomicReference and wakes a waiting thread.
 */
package ads.clicks;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.base.AccountAccessor;
import app.base.Preconditions;
import app.base.ServiceClient;
import app.base.ResolveAccountResult;
import app.common.ApiStatus;
import app.core2.BooleanFlag;
import app.core2.ConfigKeys;
import ads.internal.ErrorForwarder;
import app.core2.StringSetting;
import app.core2.EventDispatcher3;
import app.core2.ParamsBuilder;
import app.core2.WebViewBridge2;
import app.measurement.ConditionalUserProperty;
import app.measurement.ConfigRegistry;
import app.measurement.ConsentSettings;
import app.measurement.ConsentType;
import app.measurement.EventProcessor;
import app.measurement.EventSink;
import app.measurement.MeasurementService;
import app.ads.sdk.InterstitialAd;
import app.ads2.AdRequest;
import app.api.internal.DynamiteLoader;
import signin.service.SignInCallbacks;
import app.api.internal.ConnectionListener;
import app.api.internal.SignInClient;
import signin.service.SignInRequest;
import app.signin.ClientFactory;
import ads.strings.StringCipher;
import ads.webview.AdServices;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {

  /**
   * Chooses the branch in run; every value other than 0 to 4 goes to the AtomicReference branch.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * Here obj becomes target and obj2 becomes argument; the four-argument constructor below
   * reverses this.
   */
  public DispatchRunnable(Object obj, Object obj2, int i) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          ClickUrlHandler clickUrlHandler = (ClickUrlHandler) target;
          WebView webView = (WebView) argument;
          CookieManager cookieManager =
              AdServices.INSTANCE.platformHooks.getCookieManager(clickUrlHandler.context);
          boolean acceptThirdPartyCookies;
          // A missing CookieManager is treated as not accepting third-party cookies, so in that
          // case no ad is loaded.
          if (cookieManager != null) {
            acceptThirdPartyCookies = cookieManager.acceptThirdPartyCookies(webView);
          } else {
            acceptThirdPartyCookies = false;
          }
          BooleanFlag cookieLoggingFlag = ConfigKeys.cookieLoggingEnabled;
          AdSdk sdk = AdSdk.instance;
          // Reporting is gated by a runtime flag and is independent of the ad load below; the
          // reported value is one of two decrypted strings, chosen by the cookie result.
          if ((Boolean) sdk.flags.get(cookieLoggingFlag)) {
            EventDispatcher3 tracker = clickUrlHandler.reporter;
            ParamsBuilder trackingContext = clickUrlHandler.lastAdSignal;
            Pair[] pairs = new Pair[1];
            String value =
                true != acceptThirdPartyCookies
                    ? StringCipher.decrypt("", "")
                    : StringCipher.decrypt("", "");
            pairs[0] = new Pair<>(StringCipher.decrypt("", ""), value);
            WebUtils.sendIfEnabled(tracker, trackingContext, StringCipher.decrypt("", ""), pairs);
          }
          if (acceptThirdPartyCookies) {
            Context context = clickUrlHandler.context;
            StringSetting adUnitFlag = ConfigKeys.signalsAdUnitId;
            String adUnitId = (String) sdk.flags.get(adUnitFlag);
            // The interstitial uses the ad unit id from the signalsAdUnitId flag and a decrypted
            // keyword set on the builder options.
            AdRequest.Builder builder = new AdRequest.Builder();
            String source = StringCipher.decrypt("", "");
            builder.options.keyword = source;
            InterstitialAd.load(
                context, adUnitId, new AdRequest(builder), new LoggingAdListener());
          }
          return;
        }
      case 1:
        {
          SignInClient signInClient = (SignInClient) argument;
          SignInRequest signInWrapper = (SignInRequest) target;
          ClientFactory clientBuilder = SignInClient.DEFAULT_FACTORY;
          ApiStatus connectionResult = signInWrapper.credential;
          // A failed credential status is reported to the listener directly; the
          // account-resolution result is inspected only on success.
          if (connectionResult.isSuccess()) {
            ResolveAccountResult connectionResponse = signInWrapper.options;
            // Once the credential has succeeded, the resolve result must be present.
            Preconditions.checkNotNull(connectionResponse);
            ApiStatus connectionStatus = connectionResponse.connectionResult;
            // On a failed account resolution the status is logged, reported and the client reset,
            // and the early return keeps the reset below from running a second time.
            if (!connectionStatus.isSuccess()) {
              String valueOf = String.valueOf(connectionStatus);
              Exception exception = new Exception();
              Log.wtf(
                  StringCipher.decrypt("", ""),
                  StringCipher.decrypt("", "").concat(valueOf),
                  exception);
              ((DynamiteLoader) signInClient.listener).reportFailure(connectionStatus);
              ((ServiceClient) signInClient.client).resetState();
              return;
            }
            ConnectionListener callbacks = signInClient.listener;
            AccountAccessor accountAccessor = connectionResponse.getAccountAccessor();
            Set<Scope> set = signInClient.scopes;
            DynamiteLoader connectionListener = (DynamiteLoader) callbacks;
            // Both an account accessor and scopes are required; they are stored on the listener,
            // and a service request is issued right away only if sign-in was already requested.
            if (accountAccessor != null && set != null) {
              connectionListener.accountAccessor = accountAccessor;
              connectionListener.scopes = set;
              if (connectionListener.signInRequested) {
                connectionListener.client.requestService(accountAccessor, set);
              }
            } else {
              Exception exception = new Exception();
              Log.wtf(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), exception);
              // A missing accessor or scope set is reported as a new ApiStatus with code 4.
              connectionListener.reportFailure(new ApiStatus(4, null, null));
            }
          } else {
            ((DynamiteLoader) signInClient.listener).reportFailure(connectionResult);
          }
          ((ServiceClient) signInClient.client).resetState();
          return;
        }
      case 2:
        {
          WebViewBridge2 webViewBridge2 = (WebViewBridge2) target;
          String str = (String) argument;
          // WebView methods must be called on the WebView's own thread, so this kind has to run on
          // that thread.
          webViewBridge2.webView.loadUrl(str);
          return;
        }
      case 3:
        {
          ErrorForwarder errorForwarder = (ErrorForwarder) target;
          AdErrorParcel adErrorParcel = (AdErrorParcel) argument;
          // The error goes straight to the owner's callback, on whatever thread runs this
          // runnable.
          errorForwarder.owner.callback.onError(adErrorParcel);
          return;
        }
      case 4:
        {
          ((MeasurementService) argument).appMeasurement.incrementActivityCount();
          // The activity count is already incremented before the worker-thread check below, so it
          // changes even if that check fails.
          EventProcessor eventProcessor = ((MeasurementService) argument).appMeasurement;
          ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) target;
          // Consent changes must run on the scheduler's worker thread after the processor is
          // ready, and the app id must be non-empty.
          eventProcessor.getScheduler().checkOnWorkerThread();
          eventProcessor.requireReady();
          Preconditions.checkNotEmpty(conditionalUserProperty.appId);
          ConsentSettings fromString =
              ConsentSettings.fromString(conditionalUserProperty.channel);
          // The previously stored settings are read before storeConsent overwrites them, so the
          // check below can compare old and new.
          ConsentSettings consentSettings =
              eventProcessor.getConsentSettings(conditionalUserProperty.appId);
          eventProcessor
              .getLogger()
              .verboseLogger
              .log(
                  StringCipher.decrypt("", ""), conditionalUserProperty.appId, fromString);
          eventProcessor.storeConsent(conditionalUserProperty.appId, fromString);
          // Only the consent types present in the new settings are compared; if the new settings
          // are a downgrade of the old ones for those types, all user data for the property is
          // deleted.
          if (fromString.isDowngraded(
              consentSettings,
              (ConsentType[]) fromString.entries.keySet().toArray(new ConsentType[0]))) {
            eventProcessor.deleteAllUserData(conditionalUserProperty);
          }
          return;
        }
      default:
        // Locking the same AtomicReference a waiter uses makes the notify in finally legal, and it
        // wakes that waiter even if reading the flag throws.
        synchronized ((AtomicReference) target) {
          try {
            AtomicReference reference = (AtomicReference) target;
            // The flag is looked up under the app id from the manager's settings, with
            // ConfigRegistry.unsetSentinelDouble as the second argument.
            reference.set(
                ((EventSink) argument)
                    .manager
                    .getMeasurementHelper()
                    .getDoubleFlag(
                        ((EventSink) argument).manager.getSettings().getGmpAppId(),
                        ConfigRegistry.unsetSentinelDouble));
          } finally {
            ((AtomicReference) target).notify();
          }
          return;
        }
    }
  }

  /**
   * Reversed order: obj becomes argument and obj2 becomes target; the marker parameter only tells
   * this overload apart and is never read.
   */
  public DispatchRunnable(Object obj, Object obj2, int i, android.support.v4.media.a_2 marker) {
    this.kind = i;
    this.argument = obj;
    this.target = obj2;
  }
}
