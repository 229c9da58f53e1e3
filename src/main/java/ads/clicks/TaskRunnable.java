/*
 * Carries four different tasks picked by kind, and target, payload and context play a different
 * role in each. Kind 0 adds a third-party cookie setting to a bundle and starts a JsRequest for a
 * fragment. Kind 1 hands a bound remote service to a callback, and kind 2 sets or clears a
 * conditional property. Any other kind fetches an app instance id into an AtomicReference under
 * its lock and wakes a waiting thread. The casts in run() must match what the creator passed for
 * the chosen kind.
 */
package ads.clicks;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.CookieManager;

import androidx.fragment.app.v_2;

import app.ads2.AdRequest;
import ads.RequestFormat;
import app.base.Preconditions;
import app.core2.DynamiteBridge;
import app.core2.IRemoteAppService;
import app.core2.RemoteCallback3;
import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalPropertyParcel;
import app.measurement.ConditionalUserProperty;
import app.measurement.ConsentType;
import app.measurement.MeasurementService;
import query.JsRequest;
import ads.webview.AdServices;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

    // Selects which task run() performs.
    public final int kind;

    public final Object target;
    public final Object payload;
    public final Object context;

    public TaskRunnable(Object target, Object payload, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Fills the same fields as the other constructor, with context taken first and payload typed
     * as a ConditionalUserProperty.
     */
    public TaskRunnable(Object context, Object target, ConditionalUserProperty payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.payload = payload;
        
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                WebViewHolder webViewHolder = (WebViewHolder) target;
                Bundle bundle = (Bundle) payload;
                
                v_2 fragment = (v_2) context;
                
                // check instance
                Objects.requireNonNull(webViewHolder);
                
                AdServices services = AdServices.instance;
                
                Context holderContext = webViewHolder.context;
                
                CookieManager cookieManager = services.platformHooks.getCookieManager(holderContext);

                // Stays false when no CookieManager is available, so the bundle always gets a
                // boolean under this key.
                boolean accepted = false;

                if (cookieManager != null) {
                    accepted = cookieManager.acceptThirdPartyCookies(webViewHolder.webView);
                }

                boolean thirdPartyCookies = accepted;

                String key = StringTable.StringDecoder.decode("", "");

                bundle.putBoolean(key, thirdPartyCookies);

                WebViewHolder holder = webViewHolder;
                
                Context context = holder.context;
                
                RequestFormat format = RequestFormat.DEFAULT;
                Bundle extras = bundle;
                
                AdRequest.Builder builder = new AdRequest.Builder();
                
                builder.addExtras(extras);
                // The request carries the whole bundle as its extras, including the cookie flag
                // just added.
                AdRequest request = new AdRequest(builder);
                
                JsRequest.generate(context, format, request, fragment);
                break;
            }
            case 1: {
                DynamiteBridge bridge = (DynamiteBridge) target;
                RemoteCallback3 callback = (RemoteCallback3) payload;
                String name = (String) context;
                IRemoteAppService service = (IRemoteAppService) bridge.serviceRef.get();
            
                // With no service bound nothing runs. Any exception from the callback becomes a
                // failure report for the named service.
                if (service != null) {
                    try {
                        callback.dispatch((IRemoteAppService) bridge.serviceRef.get());
                    } catch (Exception e) {
                        bridge.handleFailure(name, false);
                    }
                }
                
                break;
            }

            case 2 : {
                
                ((MeasurementService) context).appMeasurement.incrementActivityCount();

                // The activity count is incremented first in both cases. A null trigger event
                // value then selects the clear path, and any other value selects set.
                if (((ConditionalPropertyParcel) target).triggerEvent.getValue() == null) {

                    ((MeasurementService) context).appMeasurement.clearConditionalProperty((ConditionalPropertyParcel) target, (ConditionalUserProperty) payload);
    
                } else {
                    
                    ((MeasurementService) context).appMeasurement.setConditionalProperty((ConditionalPropertyParcel) target, (ConditionalUserProperty) payload); 
                }

                break ;
            }
            default: {

                AtomicReference atomicReference = (AtomicReference) target;
                
                // The lock is held on the same AtomicReference the waiter uses, which the notify()
                // in finally requires. Every exit passes through that finally, including each
                // break and the RemoteException path.
                synchronized (atomicReference) {
                    AtomicReference atomicReference2 = (AtomicReference) target;

                    try {
                        // The id is fetched only with analytics storage consent. Without it, the
                        // tracker, lastFlush and the reference are all set to null.
                        if (((AnalyticsServiceClient) context).manager.getSettingsHelper().getSessionState().isEnabled(ConsentType.ANALYTICS_STORAGE)) {
                            if (((AnalyticsServiceClient) context).service == null) {
                                ((AnalyticsServiceClient) context).manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""));

                                // A missing service is logged and the reference is left unchanged
                                // before the waiter is woken.
                                break;
                            }

                            Preconditions.checkNotNull((ConditionalUserProperty) payload);
                            atomicReference2.set(((AnalyticsServiceClient) context).service.getAppInstanceId((ConditionalUserProperty) payload));

                            atomicReference2 = (AtomicReference) target;

                            String appInstanceId = (String) atomicReference2.get();

                            // A null id leaves the tracker and settings untouched, but the upload
                            // is still scheduled.
                            if (appInstanceId != null) {
                                ((AnalyticsServiceClient) context).manager.getActivityTracker().setScreenName(appInstanceId);
                                ((AnalyticsServiceClient) context).manager.getSettingsHelper().lastFlush.setValue(appInstanceId);
                            }

                            ((AnalyticsServiceClient) context).scheduleUpload();
                            break;
                        }

                        ((AnalyticsServiceClient) context).manager.getLogger().warnLogger.log(StringTable.StringDecoder.decode("", ""));
                        ((AnalyticsServiceClient) context).manager.getActivityTracker().setScreenName(null);
                        ((AnalyticsServiceClient) context).manager.getSettingsHelper().lastFlush.setValue(null);

                        atomicReference2.set(null);
                        break;
                    } catch (RemoteException remoteException) {
                        ((AnalyticsServiceClient) context).manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""), remoteException);

                        break;
                    } finally {
                        // Wakes the thread waiting on the reference.
                        atomicReference2.notify();
                    }
                    
                }
            }
        }
    }
}
