/*
 * Serves two roles, chosen by how an instance is registered. As an observer it casts payload to
 * Function1 and passes it with each value to f1_2.b. As a Task continuation it treats payload as a
 * kb.c_2. After a successful task it clears that handler's cached task and stored file, converts
 * the result's JSON array with kb.c_2.b and hands the list to b.c. The payload must match the role
 * in use, or the cast throws ClassCastException.
 */
package app.clean;

import android.util.Log;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ixratec.skyclean.clean.CleanGroupActivity;
import com.ixratec.skyclean.sky.at.picture.PictureActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigFetchContinuation implements androidx.lifecycle.Observer, Continuation {

    public final int type;
    public final Object payload;

    public ConfigFetchContinuation(final Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                int requestCode = CleanGroupActivity.START_INDEX;
                f1_2.b("", "", (kotlin.jvm.functions.Function1) this.payload, value);
                break;
            default:
                int requestCode2 = PictureActivity.defaultMode;
                f1_2.b("", "", (kotlin.jvm.functions.Function1) this.payload, value);
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        final kb.c_2 fetcher = (kb.c_2) this.payload;

        final kb.c_2 configFetchHandler = fetcher;
        Objects.requireNonNull(configFetchHandler);

        if (!task.isSuccessful()) {
            // A failed task returns false and leaves the cache and its stored file untouched.
            return false;
        } else {
            // on success the cached container and its stored file are cleared
            lb.e_2 cache = configFetchHandler.d;

            // The reset happens under the container's monitor, so it cannot interleave with other
            // blocks synchronized on the same object. c ends up holding an already-completed task
            // with a null result.
            synchronized (cache) {

                cache.c = Tasks.forResult(null);

            }

            lb.j_2 store = cache.b;
            // The file is deleted under the store's own lock, taken separately after the container
            // lock is released.
            synchronized (store) {

                store.a.deleteFile(store.b);

            }

            // A null result still returns true; only an error is logged.
            if (task.getResult() != null) {

                final JSONArray value = ((lb.f_2) task.getResult()).d;
                if (configFetchHandler.b != null) {
                    try {
                        // A JSONException from the conversion is logged as an error and z9.a_2 as
                        // a warning. Either way the method goes on to return true, and b.c is not
                        // called.
                        final List<Map<String, String>> config = kb.c_2.b(value);

                        configFetchHandler.b.c(config);
                    } catch (JSONException err) {
                        Log.e(kb.c_2.k, strings.StringDecoder.decode("", ""), err);
                    } catch (z9.a_2 err) {
                        Log.w(kb.c_2.k, strings.StringDecoder.decode("", ""), err);
                    }
                }

            } else {
                Log.e(kb.c_2.k, strings.StringDecoder.decode("", ""));
            }

            return true;
        }
    }

}
