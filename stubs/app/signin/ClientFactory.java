// Stands in for Play services' sign-in client builder: makes the sign-in client (signin.service.SignInClient) a
// client that needs an account is signed in with. Sign-in is a Play services service: with it absent, that client's
// connection fails and the connection manager takes its failure path.
package app.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.base.ClientSettings;
import consent.ConsentOptions;
import signin.api.SignInClientApi;
import signin.service.SignInClient;

public abstract class ClientFactory {
    public static final ClientFactory DEFAULT = new ClientFactory() {
        @Override
        public SignInClientApi create(Context context, Looper looper, ClientSettings settings, ConsentOptions options,
                ApiConnectionCallbacks callbacks, FailureListener failureListener) {
            return new SignInClient(context, looper, settings, new Bundle(), callbacks, failureListener);
        }
    };

    public abstract SignInClientApi create(Context context, Looper looper, ClientSettings settings,
            ConsentOptions options, ApiConnectionCallbacks callbacks, FailureListener failureListener);
}
