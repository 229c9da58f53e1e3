/*
 * Runs a sign-in exchange over a service connection and delivers its outcome through a Handler.
 * Once connected, it sends a sign-in request for the configured account and session id. The reply,
 * or a local failure reply when the remote call throws, is posted to the handler as a
 * DispatchRunnable. A connection failure goes to the listener, which the code casts to
 * DynamiteLoader, and a suspension resets the service client's state. The client field has to be
 * set before onConnected or onConnectionSuspended runs, since both cast and use it.
 */
package app.api.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Objects;
import java.util.Set;

public final class SignInClient extends signin.service.AbstractSignInService implements ApiConnectionCallbacks, FailureListener {
    public static final app.signin.ClientFactory DEFAULT_FACTORY = app.signin.ClientFactory.DEFAULT;
    public final app.signin.ClientFactory clientFactory;
    public final Context context;
    public ConnectionListener listener;
    public final Handler handler;
    public final app.base.ClientSettings clientSettings;
    public final Set<Scope> scopes;

    public signin.api.SignInClientApi client = null;

    /**
     * The factory is always the shared default, and the scopes come from the given settings.
     */
    public SignInClient(Context context, Handler handler, app.base.ClientSettings clientSettings) {
        app.signin.ClientFactory clientFactory = DEFAULT_FACTORY;
        this.context = context;
        this.handler = handler;
        strings.StringDecoder.decode("", "");
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientFactory = clientFactory;
    }

    @Override
    public final void onConnected() {
        signin.service.SignInClient signInClient = (signin.service.SignInClient) this.client;
        Objects.requireNonNull(signInClient);
        strings.StringDecoder.decode("", "");
        try {
            Account account = signInClient.clientOptions.account;
            // With no account in the client options, a fixed placeholder account is built, so the
            // request always names an account.
            if (account == null) {
                account = new Account(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
            }
            // A stored signed-in account is attached only when the account name equals a fixed
            // name; otherwise null is sent.
            GoogleSignInAccount signedInAccount = strings.StringDecoder.decode("", "").equals(account.name) ? signin.store.SignInAccountStore.getInstance(signInClient.context).getSignedInAccount() : null;
            Object creator = app.base.SignInAccountRequest.CREATOR;
            // The session id has to be set, or checkNotNull fails before any request is sent.
            Integer num = signInClient.sessionId2;
            app.base.Preconditions.checkNotNull(num);
            ((signin.service.SignInServiceProxy) signInClient.getConnectedInterface()).requestSignIn(new signin.service.AccountRequest(1, new app.base.SignInAccountRequest(account, num.intValue(), signedInAccount)), this);
        } catch (RemoteException e) {
            Log.w(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""));
            try {
                // keeps the RemoteException catch below legal for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // After a remote failure, a local reply holding an ApiStatus with code 8 is posted
                // through the same path as onSignInComplete, so the outcome is still delivered.
                Object creator = signin.service.SignInRequest.CREATOR;
                app.common.ApiStatus apiStatus = new app.common.ApiStatus(8, null, null);
                signin.service.SignInRequest signInRequest = new signin.service.SignInRequest(1, apiStatus, null);
                this.handler.post(new ads.clicks.DispatchRunnable(this, signInRequest, 1, null));
            } catch (RemoteException unused) {
                Log.wtf(strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onConnectionFailed(app.common.ApiStatus apiStatus) {
        ((DynamiteLoader) this.listener).reportFailure(apiStatus);
    }

    @Override
    public final void onSignInComplete(signin.service.SignInRequest signInRequest) {
        // Posting runs the handling on the handler's thread rather than on the caller's.
        this.handler.post(new ads.clicks.DispatchRunnable(this, signInRequest, 1, null));
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((app.base.ServiceClient) this.client).resetState();
    }
}
