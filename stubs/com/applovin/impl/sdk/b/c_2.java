// Stand-in for the AppLovin SDK's reward verification result under its obfuscated name com.applovin.impl.sdk.b.c_2,
// which the first commit does not hold: the server's verdict and its parameters (QueryParams under its short name).
package com.applovin.impl.sdk.b;

import java.util.Map;

public class c_2 {

    private final String result;
    private final Map<String, String> parameters;

    private c_2(final String result, final Map<String, String> parameters) {
        this.result = result;
        this.parameters = parameters;
    }

    public static c_2 a(final String result) {
        return a(result, null);
    }

    public static c_2 a(final String result, final Map<String, String> parameters) {
        return new c_2(result, parameters);
    }

    public String a() {
        return result;
    }

    public Map<String, String> b() {
        return parameters;
    }
}
