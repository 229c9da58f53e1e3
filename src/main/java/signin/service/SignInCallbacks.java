package signin.service;

import android.os.IInterface;

// SignInCallbacks: the callbacks the sign-in service answers a sign-in request on.
public interface SignInCallbacks extends IInterface {
}
