// Stand-in for the obfuscated string helper androidx.fragment.app.g0_2 of a minified library: a makes a bundle key
// from a hidden string's parts and a value, b appends them to a message. Like the other hidden-string helpers it
// decodes nothing: it joins its arguments.
package androidx.fragment.app;

import android.os.Bundle;

public final class g0_2 {
    private g0_2() {
    }

    public static String a(String first, String second, Bundle bundle, String value, String third, String fourth) {
        return first + second + value + third + fourth;
    }

    public static String b(String first, String second, StringBuilder builder, Object value, String third, String fourth) {
        builder.append(first).append(second).append(value).append(third).append(fourth);
        return builder.toString();
    }
}
