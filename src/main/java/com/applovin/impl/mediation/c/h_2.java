/*
 * Task built around one mediated ad object: it writes that ad's identifiers, format label, bid
 * response and request id into a JSON object, and routes both failure paths back to the same ad
 * through its a(c_2) method. Its b() result is taken straight from the ad.
 */
package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.tasks.ab_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class h_2
        extends ab_2 {
    /**
     * The ad whose fields fill the JSON and which receives each error parameter object; fixed at
     * construction.
     */
    private final com.applovin.impl.mediation.a.c_2 a;

    public h_2(com.applovin.impl.mediation.a.c_2 ad, n_2 sdk) {
        super(StringTable.StringDecoder.decode("", ""), sdk);
        this.a = ad;
    }

    @Override
    public String a() {
        return StringTable
                .StringDecoder.decode("", "");
    }

    @Override
    public void a(int i) {
        // Base handling runs first; only then is the code turned into a message for the ad.
        super.a(i);
        String encoded;
        String key;
        // Client errors (4xx) are reported with a different message than other failures
        if (i >= 400 && i < 500) {
            encoded = "";
            key = "";
        } else {
            encoded = "";
            key = "";
        }
        // Each branch supplies an encoded text and key pair, and the decoded text is wrapped by
        // c_2.a and handed to the ad, e.g. code 404 takes the first branch while 500 or 399 take
        // the second.
        String message = StringTable.StringDecoder.decode(encoded, key);
        com.applovin.impl.sdk.b.c_2 params = com.applovin.impl.sdk.b.c_2.a(message);

        a.a(params);
    }

    /**
     * Error objects that arrive already built skip the message selection and go straight to the
     * ad.
     */
    @Override
    public void a(com.applovin.impl.sdk.b.c_2 params) { a.a(params); }


    @Override
    public void a(JSONObject jsonObject) {
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                a.getAdUnitId());
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                a.getPlacement());
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                a.ai());
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                a.getFormat().getLabel());
        // Starts from a decoded default so the key is still written when K() gives no valid
        // string; the request id from J() follows the same pattern below.
        String bidResponseValue = StringTable.StringDecoder.decode("", "");
        String bidResponse = a.K();
        if (StringUtils.isValidString(bidResponse)) {
            bidResponseValue = bidResponse;
        }
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                bidResponseValue);
        String requestIdValue = StringTable.StringDecoder.decode("", "");
        String requestId = a.J();
        if (StringUtils.isValidString(requestId)) {
            requestIdValue = requestId;
        }
        JsonUtils.putString(jsonObject, StringTable.StringDecoder.decode("", ""),
                requestIdValue);
    }


    /**
     * The decision rests entirely on the ad's L() flag.
     */
    @Override
    public boolean b() { return a.L(); }
}
