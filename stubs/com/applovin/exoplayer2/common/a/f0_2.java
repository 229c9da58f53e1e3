// Stand-in for the obfuscated string-builder helper com.applovin.exoplayer2.common.a.f0_2 of a minified library:
// a builds a message from a hidden string's two parts and a value. Like the other hidden-string helpers it decodes
// nothing: it joins its arguments.
package com.applovin.exoplayer2.common.a;

public final class f0_2 {
    private f0_2() {
    }

    public static String a(String first, String second, StringBuilder builder, Object value) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        return builder.toString();
    }
}
