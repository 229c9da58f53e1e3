/*
 * Dispatches an ad response to a follow-up task chosen by the ad's type, and relays the outcome to
 * an optional AppLovinAdLoadListener. The constructor requires a non-null response and zone. run()
 * reads an array from the response; if it has elements, the first is sent to s_2, r_2 or q
 * according to a type string, and each of those tasks gets this object as its h_2 listener. An
 * empty array leads to no-fill handling and a NO_FILL error. Results pass through adReceived or
 * failedToReceiveAdV2 to the listener field d.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.core2.ParcelUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class p_2 extends a_2 implements com.applovin.impl.sdk.ad.h_2 {
    /**
     * May be null; every forwarding method checks for null before calling it.
     */
    private final AppLovinAdLoadListener d;
    private final com.applovin.impl.sdk.ad.b_2 c;
    private final JSONObject a;
    private final com.applovin.impl.sdk.ad.d_2 b;

    public p_2(JSONObject response, com.applovin.impl.sdk.ad.d_2 zone, com.applovin.impl.sdk.ad.b_2 source, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n_2 sdkInstance) {
        super(StringDecoder.decode("", ""), sdkInstance);
        if (response == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (zone == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.a = response;
        this.b = zone;
        this.c = source;
        this.d = listener;
    }

    private void a(JSONObject adJson) {
        a_2 task;
        // The type is read with a default value and then compared case-insensitively against three
        // constants.
        String type = JsonUtils.getString(adJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            if (com.applovin.impl.sdk.v_2.a()) {
                this.h.b(this.g, StringDecoder.decode("", ""));
            }
            task = new s_2(adJson, this.a, this.c, this, this.f);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            if (com.applovin.impl.sdk.v_2.a()) {
                this.h.b(this.g, StringDecoder.decode("", ""));
            }
            // r_2 is made through its static factory and queued here, and the early return keeps
            // it from reaching the shared K().a(task) call at the end.
            r_2 createdTask = r_2.a(adJson, this.a, this.c, this, this.f);
            this.f.K().a(createdTask);
            return;
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(type)) {
            if (com.applovin.impl.sdk.v_2.a()) {
                this.h.b(this.g, StringDecoder.decode("", ""));
            }
            task = new q(adJson, this.a, this.c, this, this.f);
        } else {
            if (com.applovin.impl.sdk.v_2.a()) {
                this.h.e(this.g, StringDecoder.decode("", "") + type);
            }
            // An unrecognized type fails with code -800 and a message built by appendParts that
            // contains the type.
            failedToReceiveAdV2(new AppLovinError(-800, ParcelUtils.appendParts("", "", new StringBuilder(), type)));
            return;
        }
        this.f.K().a(task);
    }

    @Override // com.applovin.impl.sdk.ad.h_2
    public void adReceived(AppLovinAd appLovinAd) {
        AppLovinAdLoadListener listener = this.d;
        if (listener != null) {
            listener.adReceived(appLovinAd);
        }
    }

    @Override // com.applovin.impl.sdk.ad.h_2
    public void failedToReceiveAd(int i) {
        // Wraps the bare code in an AppLovinError with an empty message so both failure paths go
        // through failedToReceiveAdV2.
        failedToReceiveAdV2(new AppLovinError(i, ""));
    }

    @Override // com.applovin.impl.sdk.ad.h_2
    public void failedToReceiveAdV2(AppLovinError error) {
        AppLovinAdLoadListener listener = this.d;
        if (listener == null) {
            return;
        }
        // A listener that also implements h_2 gets the full error; a plain listener gets only
        // getCode(), for example the code of NO_FILL.
        if (listener instanceof com.applovin.impl.sdk.ad.h_2) {
            ((com.applovin.impl.sdk.ad.h_2) listener).failedToReceiveAdV2(error);
        } else {
            listener.failedToReceiveAd(error.getCode());
        }
    }

    @Override // com.applovin.impl.sdk.e.a_2
    public void run() {
        // A missing key gives the default empty JSONArray, which leads to the no-fill branch
        // instead of an exception.
        JSONArray jsonArray = JsonUtils.getJSONArray(this.a, StringDecoder.decode("", ""), new JSONArray());
        if (jsonArray.length() > 0) {
            if (com.applovin.impl.sdk.v_2.a()) {
                this.h.b(this.g, StringDecoder.decode("", ""));
            }
            // Only index 0 is dispatched; any further elements in the array are ignored.
            a(JsonUtils.getJSONObject(jsonArray, 0, new JSONObject()));
            return;
        }
        if (com.applovin.impl.sdk.v_2.a()) {
            this.h.d(this.g, StringDecoder.decode("", ""));
        }
        // The zone's a() and b() values and the raw response are passed to the no-fill handler
        // before NO_FILL is reported to the listener.
        Utils.maybeHandleNoFillResponseForPublisher(this.b.a(), this.b.b(), this.a, this.f);
        failedToReceiveAdV2(AppLovinError.NO_FILL);
    }
}
