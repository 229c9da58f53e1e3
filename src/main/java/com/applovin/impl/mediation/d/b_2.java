/*
 * Static helpers that take a JSON object, drop a fixed set of keys from a shallow copy and hand
 * the string form of the rest to the sdk under d_2.A or d_2.B. Whether anything is handed over
 * depends on which keys the input holds. Four getters pair an sdk value read with a_2.c or a_2.d
 * and a decoded string through the three-argument a call.
 */
package com.applovin.impl.mediation.d;

import com.applovin.impl.sdk.config.d_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.i_2;

import org.json.JSONObject;

public class b_2
        extends i_2 {
    /**
     * Six keys removed from the copy in a(JSONObject, n_2) before its string form is handed to the
     * sdk.
     */
    private static final String[] a =
            {StringTable
                    .StringDecoder.decode("", ""),
                    StringTable
                            .StringDecoder.decode("", ""),
                    StringTable
                            .StringDecoder.decode("", ""),
                    StringTable.StringDecoder.decode("", ""),


                    StringTable.StringDecoder.decode("", ""),
                    StringTable.StringDecoder.decode("", "")};


    /**
     * Four keys removed from the copy in b(JSONObject, n_2) before its string form is handed to
     * the sdk.
     */
    private static final String[] b =
            {StringTable.StringDecoder  .decode("", ""),
                    StringTable
                            .StringDecoder.decode("", ""),
                    StringTable

                            .StringDecoder  .decode("", ""),
                    StringTable.StringDecoder.decode("", "")};

    public static String a(n_2 sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a_2.c),
                StringTable.StringDecoder.decode("", ""), sdk);
    }

    /**
     * Forwards the whole object to c.b_2.b only when the checked key is present; otherwise it does
     * nothing.
     */
    public static void a(JSONObject jsonObject) {
        if (JsonUtils.valueExists(jsonObject, StringTable.StringDecoder.decode("", ""))) {
            com.applovin.impl.mediation.c.b_2.b(jsonObject);
        }
    }

    public static void a(JSONObject jsonObject, n_2 sdk) {
        if (JsonUtils.valueExists(jsonObject, StringTable.StringDecoder.decode("", ""))) {
            // The keys in a are removed from this copy, and its string form is what goes to sdk.a
            // under d_2.A.
            JSONObject copy = JsonUtils.shallowCopy(jsonObject);
            JsonUtils.removeObjectsForKeys(copy, a);


            sdk.a(d_2.A, copy.toString());


            // The stripped copy goes on to c.b_2.a only when the fo setting reads true; the call
            // under d_2.A above happens either way.
            if (sdk.a(com.applovin.impl.sdk.c.b_2.fo).booleanValue()) {
                com.applovin.impl.mediation.c.b_2.a(copy);
            }
        }
    }

    public static String b(n_2 sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a_2.d),
                StringTable.StringDecoder.decode("", ""), sdk);
    }

    public static void b(JSONObject jsonObject, n_2 sdk) {
        // An empty object returns early, so neither of the d_2.B calls below is made.
        if (jsonObject.length() == 0) return;


        // Either of the two keys is enough, e.g. an object holding only the second key still takes
        // this branch, while one holding neither hands d_2.B to sdk.b.
        if ((JsonUtils.valueExists(jsonObject, StringTable.StringDecoder.decode("", ""))) || (JsonUtils.valueExists(jsonObject, StringTable.StringDecoder.decode("", "")))) {
            JSONObject copy = JsonUtils.shallowCopy(jsonObject);
            JsonUtils.removeObjectsForKeys(copy, b);

            sdk.a(d_2.B, copy.toString());
        } else {
            sdk.b(d_2.B);
        }
    }

    /**
     * Reads the same a_2.c value as a(n_2) but pairs it with its own decoded string; d(n_2) does
     * the same for b(n_2) on a_2.d.
     */
    public static String c(n_2 sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a_2.c),
                StringTable.StringDecoder.decode("", ""), sdk);
    }

    public static String d(n_2 sdk) {
        return a(sdk.a(com.applovin.impl.sdk.c.a_2.d),
                StringTable.StringDecoder.decode("", ""), sdk);
    }
}
