// Stand-in for the AppLovin SDK's connection manager under its obfuscated name com.applovin.impl.sdk.network.b_2, which
// the first commit does not hold: only its response callback c_2 is called.
package com.applovin.impl.sdk.network;

public class b_2 {

    /**
     * A request's answer: a(code, message, response) when it failed, a(response, code) when it succeeded.
     */
    public interface c_2<T> {

        void a(int errorCode, String message, T response);

        void a(T response, int statusCode);
    }
}
