// Stand-in for com.applovin.exoplayer2.common.base.e, an outlined helper under the minified names of the player
// library AppLovin bundles: b starts the activity of the given class with the given extras; a is a string-building
// step, where a pair of string arguments is a hidden string, kept as its parts joined.
package com.applovin.exoplayer2.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class e_2 {
    private e_2() {
    }

    public static void b(Context context, Class<?> activityClass, Bundle extras) {
        context.startActivity(new Intent(context, activityClass).putExtras(extras));
    }

    /** Appends the hidden label, then value, and returns the whole. */
    public static String a(String a, String b, StringBuilder builder, long value) {
        return builder.append(a).append(b).append(value).toString();
    }
}
