package com.ixratec.skyclean;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringTable {
    public static String decode(String a, String b) {
        return a + b;
    }
}
