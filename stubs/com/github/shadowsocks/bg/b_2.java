// Stand-in for the shadowsocks library's BaseService (minified name): a_2 is a service's side of it, whose h stops
// the service, with the failure message when there is one.
package com.github.shadowsocks.bg;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        static void h(a_2 service, boolean restart, String message) {
            r5.c_2.a_5.stop(message);
            if (restart) {
                r5.c_2.a_5.startService();
            }
        }
    }
}
