// Stand-in for the obfuscated string-builder helper com.applovin.exoplayer2.common.a.f0_2 of a minified library:
// a builds a message from a hidden string's two parts and a value; b starts the activity of the given class. Like the other hidden-string helpers it decodes
// nothing: it joins its arguments.
package com.applovin.exoplayer2.common.a;

import android.content.Context;
import android.content.Intent;

public final class f0_2 {
    private f0_2() {
    }

    public static String a(String first, String second, StringBuilder builder, Object value) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        return builder.toString();
    }

    public static void b(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
