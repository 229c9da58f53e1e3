package com.applovin.exoplayer2.e.f;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.component.utils.ResourceUtils;

/** Outlined steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class i_2 {
    private i_2() {
    }

    /** The activity's view whose id the hidden string names. */
    public static View a(String a, String b, Activity activity) {
        return activity.findViewById(ResourceUtils.getId(activity, a + b));
    }

    /**
     * Reads three hidden strings ahead, as a class's first use does. They are kept as their parts, with nothing to
     * decode, so there is nothing to do.
     */
    public static void b(String a, String b, String c, String d, String e, String f) {
    }
}
