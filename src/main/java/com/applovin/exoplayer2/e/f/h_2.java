package com.applovin.exoplayer2.e.f;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.component.utils.ResourceUtils;

/** Outlined steps. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class h_2 {
    private h_2() {
    }

    /** The view under root whose id the hidden string names. */
    public static View b(String a, String b, Context context, View root) {
        return root.findViewById(ResourceUtils.getId(context, a + b));
    }
}
