/*
 * A stateless class whose four shared instances answer several callback interfaces. Each method
 * either forwards its arguments to a static helper or returns a fixed result, and no call depends
 * on an earlier one. handle ignores its source. then ignores the fetched response and yields an
 * already completed task. Because there are no instance fields, all four instances behave
 * identically, and callers can tell them apart only by reference.
 */
package ads.provider;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

import lazy.LazyValue;
import lazy.ValueSource;
import settings.FetchSettings;

public final class ExtractorProvider implements l_2, g_2.a_2, LazyValue.Handler, SuccessContinuation {
    /**
     * Each constant is a separate object. Since the class holds no state, using one in place of
     * another changes nothing except identity comparisons.
     */
    public static final ExtractorProvider instanceOne = new ExtractorProvider();
    public static final ExtractorProvider instanceTwo = new ExtractorProvider();
    public static final ExtractorProvider instanceThree = new ExtractorProvider();
    public static final ExtractorProvider instanceFour = new ExtractorProvider();

    @Override
    public final h_2[] createExtractors() {
        // Builds nothing itself. The array comes entirely from the static helper, and no state of
        // this provider takes part.
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    @Override
    public final void handle(ValueSource source) {}

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Hands this provider, together with the uri and map, to the static helper and returns the
        // helper's array unchanged.
        return b0_2.a(this, uri, map);
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Restoring from a bundle is left wholly to the static helper; this instance adds nothing
        // to the result.
        return com.applovin.exoplayer2.h.a.a_2.b(bundle);
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException if the continuation receives anything else. The
        // returned value never depends on the response: Tasks.forResult(null) gives a task that
        // has already succeeded with a null result, so work chained after it can run straight
        // away.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        String str = FetchSettings.NAME;
        return Tasks.forResult(null);
    }
}
