// Stand-in for the shadowsocks library's profile manager (minified name): a_2 is a profile with its UDP fallback
// profile, as the app saves them to a file.
package com.github.shadowsocks.database;

import java.io.Serializable;

public final class f_2 {
    private f_2() {
    }

    public static final class a_2 implements Serializable {
        public final Profile c;
        public final Profile d;

        public a_2(Profile main, Profile udpFallback) {
            c = main;
            d = udpFallback;
        }
    }
}
