/*
 * Response headers stored as one flat array that alternates names and values.
 */
package com.bytedance.sdk.component.net.request;

/**
 * Response headers as name, value, name, value ...
 */
public class Headers {

    private final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * Uses integer division, so an odd-length array drops its trailing lone name: a length of 5
     * gives 2.
     */
    public int size() {
        return namesAndValues.length / 2;
    }

    /**
     * The index is not checked. An index at or above size() goes past the array, and Java then
     * throws ArrayIndexOutOfBoundsException.
     */
    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
