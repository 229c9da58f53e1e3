/*
 * Gives the process one shared store over a private SharedPreferences file and reads a saved
 * GoogleSignInAccount from it. getInstance creates the store lazily under a static lock, and each
 * preference read goes through getStoredString under a per-instance lock. getSignedInAccount does
 * two lookups: the first value is appended to a key prefix to form the key of the second, whose
 * value goes to GoogleSignInAccount.s.
 */
package signin.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

import app.base.Preconditions;
import app.text.StringDecoder;

public final class SignInAccountStore {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static SignInAccountStore instance;
    public final ReentrantLock prefsLock = new ReentrantLock();

    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);

        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is kept so that the long-lived singleton does not hold
                // on to a short-lived context, such as an activity, passed in here.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public SignInAccountStore(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    public final String getStoredString(String key) {
        prefsLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }

    public final GoogleSignInAccount getSignedInAccount() {
        String signedInAccount = getStoredString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(signedInAccount)) {
            // the account JSON is stored under a key built from the first stored value
            signedInAccount = getStoredString(StringDecoder.decode("", "")
                    + StringDecoder.decode("", "") + signedInAccount);
            // An empty or missing first value, a missing second value or a JSONException each end
            // in a null result.
            if (signedInAccount != null) {
                try {
                    return GoogleSignInAccount.s(signedInAccount);
                } catch (JSONException ignored) {
                }
            }
        }
        return null;
    }

}
