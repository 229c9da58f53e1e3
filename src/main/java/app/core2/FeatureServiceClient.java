/*
 * Binder client for a service, built on AdServiceClient. It supplies the service class name, the
 * start action and the required features, and turns the bound IBinder into a CacheService.
 * isFeatureEnabled checks the last resolved connection response for the logging feature tag.
 * getService returns the connected interface once binding has completed.
 */
package app.core2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.webview.AdServiceClient;
import app.util2.MiscUtils;
import app.remote2.AdSdk;
import app.base.ServiceClient;
import app.base.ExtraParcel;
import app.common.VersionInfo;
import stringtable.MessageBuilder;
import app.ads2.LogTags;

public final class FeatureServiceClient extends AdServiceClient {
    public FeatureServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.OnConnectionFailedListener failedListener) {
        // The context is unwrapped before the base class receives it, together with the looper,
        // the connection callbacks and the failure listener.
        super(ContextUtil.unwrap(context), looper, 123, callbacks, failedListener);
    }

    public final boolean isFeatureEnabled() {
        ExtraParcel parcel = this.resolvedResponse;
        VersionInfo[] features = parcel != null ? parcel.features : null;
        // Both the remote flag and the presence of the log tag among the response features must
        // hold; with no resolved response, the features array passed on is null.
        return ((Boolean) AdSdk.instance.flags.get(ConfigKeys.FEATURE_CHECK_ENABLED)).booleanValue() && MiscUtils.arrayContains(features, LogTags.logTag);
    }

    @Override // ads.webview.AdServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        CacheService service;
        if (iBinder == null) {
            // A null binder gives a null service rather than a proxy.
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface(MessageBuilder.decode("", ""));
            // A local interface means the service lives in this process and is used directly;
            // otherwise calls go through a proxy that marshals them over the binder.
            if (queryLocalInterface instanceof CacheService) {
                service = (CacheService) queryLocalInterface;
            } else {
                service = new CacheServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override // ads.webview.AdServiceClient
    public final VersionInfo[] getRequiredFeatures() {
        return LogTags.logTags;
    }

    public final CacheService getService() throws DeadObjectException {
        // DeadObjectException is the platform's signal that the remote process has died, so
        // callers must handle it on every use.
        return (CacheService) getConnectedInterface();
    }

    @Override // ads.webview.AdServiceClient
    public final String getServiceClassName() {
        return MessageBuilder.decode("", "");
    }

    @Override // ads.webview.AdServiceClient
    public final String getStartServiceAction() {
        return MessageBuilder.decode("", "");
    }
}
