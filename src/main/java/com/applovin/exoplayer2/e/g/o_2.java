package com.applovin.exoplayer2.e.g;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.component.utils.ResourceUtils;

/** Outlined string-building step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class o_2 {
    private o_2() {
    }

    /** The view under root whose id the hidden string names. */
    public static View a(String a, String b, Context context, View root) {
        return root.findViewById(ResourceUtils.getId(context, a + b));
    }

    /** Appends three values, each after its hidden label, and returns the whole. */
    public static String b(String a, String b, StringBuilder builder, int first, String c, String d, int second,
            String e, String f, int third) {
        builder.append(a).append(b).append(first);
        builder.append(c).append(d).append(second);
        builder.append(e).append(f).append(third);
        return builder.toString();
    }
}
