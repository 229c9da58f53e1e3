/*
 * Configures the base sign-in client for the sign-in service. The constructor keeps the client
 * settings and extra arguments, and the overrides supply what the base class asks for: the extra
 * bundle, the minimum version, the service names and the object that wraps the service binder.
 * createServiceInterface turns the bound binder into a SignInServiceProxy.
 */
package signin.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.base.ClientSettings;
import app.text.StringDecoder;
import signin.api.SignInClientApi;

public final class SignInClient
        extends app.base.SignInClient implements SignInClientApi {
    public static final int NO_FLAGS = 0;
    public final boolean authRequired = true;
    public final Bundle extraArgs;
    public final ClientSettings clientOptions;
    public final Integer sessionId2;

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings,
                        Bundle extraArgs,
                        ApiConnectionCallbacks connectionCallbacks,
                        FailureListener connectionFailedListener) {
        super(context, looper, 44,
                clientSettings,
                connectionCallbacks,
                connectionFailedListener);
        this.clientOptions = clientSettings;
        this.extraArgs = extraArgs;
        this.sessionId2 = clientSettings.sessionId;
    }

    @Override
    public final Bundle createExtraBundle() {
        String packageName = clientOptions.packageName;
        // The package name is added only when the settings name a package other than the running
        // context's; the same bundle object is changed and returned on each call, so the entry
        // stays in it afterwards.
        if (!this.context.getPackageName().equals(packageName)) {
            extraArgs.putString(StringDecoder.decode("", ""), clientOptions.packageName);
        }
        return extraArgs;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresAccount() {
        return authRequired;
    }


    /**
     * @return a proxy for the given binder, reusing a local one when available; null for a null binder
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SignInServiceProxy proxy;
        if (iBinder == null) {
            proxy = null;
        } else {
            // A binder in this process can return a local object; it is reused only when it is
            // already a SignInServiceProxy, otherwise a new proxy wraps the binder.
            IInterface localInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
            proxy = localInterface instanceof SignInServiceProxy
                    ? (SignInServiceProxy) localInterface
                    : new SignInServiceProxy(iBinder);
        }
        return proxy;
    }

    @Override
    public final String getServiceClassName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final String getStartServiceAction() {
        return StringDecoder.decode("", "");
    }
}
