/*
 * Renames the config's getters to one-letter forms without changing any value. b to f return the
 * five texts in order, g and h the two counts, i the extra text and j the payload array.
 */
package com.applovin.impl.mediation.payload;

import org.json.JSONArray;

import java.util.List;

/**
 * {@link MediationRequestConfig} under the short names its payload builder (d_2) reads.
 */
public class a_2 extends MediationRequestConfig {

    /**
     * The arguments pass straight to MediationRequestConfig in the same order.
     */
    public a_2(String primaryText, String secondaryText, String tertiaryText, String quaternaryText, String quinaryText,
               int primaryCount, int secondaryCount, String extra, JSONArray payloadArray, List<String> primaryList, List<String> secondaryList) {
        super(primaryText, secondaryText, tertiaryText, quaternaryText, quinaryText, primaryCount, secondaryCount, extra,
                payloadArray, primaryList, secondaryList);
    }

    public String b() {
        return getPrimaryText();
    }

    public String c() {
        return getSecondaryText();
    }

    public String d() {
        return getTertiaryText();
    }

    public String e() {
        return getQuaternaryText();
    }

    public String f() {
        return getQuinaryText();
    }

    public int g() {
        return getPrimaryCount();
    }

    public int h() {
        return getSecondaryCount();
    }

    public String i() {
        return getExtra();
    }

    public JSONArray j() {
        return getPayloadArray();
    }

    /**
     * The lists come in swapped order: k() returns the secondary list and l() the primary one,
     * although the constructor takes the primary list first.
     */
    public List<String> k() {
        return getSecondaryList();
    }

    public List<String> l() {
        return getPrimaryList();
    }
}
