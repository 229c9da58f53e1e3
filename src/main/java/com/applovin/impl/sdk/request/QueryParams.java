/*
 * Holds a request name and an optional parameter map, and renders both in toString.
 */
package com.applovin.impl.sdk.request;

import androidx.lifecycle.o0_2;

import java.util.Map;

public class QueryParams {

    private final String name;
    private Map<String, String> parameters;

    private QueryParams(String name, Map<String, String> parameters) {
        this.name = name;
        // The map is kept by reference, not copied, so later changes by the caller show through
        // getParameters and toString.
        this.parameters = parameters;
    }

    public static QueryParams create(String name) {
        // Passes null parameters, so getParameters then returns null.
        return create(name, null);
    }

    public static QueryParams create(String name, Map<String, String> parameters) {
        return new QueryParams(name, parameters);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(strings.StringDecoder.decode("", ""));
        o0_2.c(sb, name, '\'', "", "");
        // StringBuilder.append(Object) writes "null" when there are no parameters, then a quote
        // and a brace close the text.
        return sb.append(parameters).append('\'').append('}').toString();
    }

    public String getName() {
        return name;
    }
}
