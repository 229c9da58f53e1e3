/*
 * Turns an ad-server response into follow-up work or an error for one ad request. The three static
 * a factories choose a subclass: d_2 takes a response already parsed into s_2, b_2 parses a string
 * first, and c_2 reads a markup string out of request.c(). Each run() ends in a(s_2), which
 * appends the response to the request and then either queues an x_2 or t_2 task through f.K().a or
 * reports an f_2 error. Every error goes through a(f_2), which hands the request, listener and
 * error to m_2.a with the code -6.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.ad.e_2;
import com.applovin.impl.ad.f_2;
import com.applovin.impl.ad.m_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

import stringtable.StringDecoder;

public abstract class r_2 extends com.applovin.impl.sdk.e.a_2 {

    private final a_2 b;
    private final AppLovinAdLoadListener a;

    /**
     * request must be an r_2.a_2: null throws IllegalArgumentException, and any other e_2 subclass
     * fails the cast below with ClassCastException. The listener may be null here; only d_2
     * rejects it.
     */
    public r_2(e_2 request, AppLovinAdLoadListener listener, n_2 sdk) {
        super(StringDecoder.decode("", ""), sdk);

        if (request == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        this.a = listener;
        this.b = (a_2) request;
    }

    /**
     * The request given here must still be an r_2.a_2 for the constructor's cast to succeed.
     */
    public static r_2 a(com.applovin.impl.sdk.utils.s_2 response, e_2 request, AppLovinAdLoadListener listener, n_2 sdk) {
        return new d_2(response, request, listener, sdk);
    }

    public static r_2 a(String response, JSONObject payload, JSONObject json, com.applovin.impl.sdk.ad.b_2 zone, AppLovinAdLoadListener listener, n_2 sdk) {
        final r_2.a_2 request = new r_2.a_2(payload, json, zone, sdk);
        return new r_2.b_2(response, request, listener, sdk);
    }

    public static r_2 a(JSONObject payload, JSONObject json, com.applovin.impl.sdk.ad.b_2 zone, AppLovinAdLoadListener listener, n_2 sdk) {
        final a_2 request = new a_2(payload, json, zone, sdk);
        return new c_2(request, listener, sdk);
    }

    /**
     * Parses with t_2.a; any Throwable is logged, reported as f_2.e through a(f_2) and turned into
     * a null return, so the error is already sent when the caller gets null.
     */
    public com.applovin.impl.sdk.utils.s_2 a(String response) {
        try {
            return com.applovin.impl.sdk.utils.t_2.a(response, f);
        } catch (Throwable t) {
            if (v_2.a()) {
                h.b(g, StringDecoder.decode("", ""), t);
            }

            a(f_2.e);
            return null;
        }
    }

    public void a(f_2 error) {
        if (v_2.a()) {
            h.e(g, StringDecoder.decode("", "") + error);
        }

        m_2.a(b, a, error, -6, f);
    }

    public void a(com.applovin.impl.sdk.utils.s_2 response) {
        // Read before b.a(response) adds this response, so it leaves out the current one. For
        // example, with eA set to 3, a value of 2 queues another x_2 task, while 3 reports f_2.h
        // instead.
        final int count = b.a();
        if (v_2.a()) {
            h.b(g, StringDecoder.decode("", "") + count);
        }

        b.a(response);

        // m_2.a is checked first, so a response matching both m_2 tests takes the x_2 branch.
        if (m_2.a(response)) {
            final int maxCount = f.a(com.applovin.impl.sdk.c.b_2.eA);

            if (count < maxCount) {
                if (v_2.a()) {
                    h.b(g, StringDecoder.decode("", ""));
                }

                final x_2 task = new x_2(b, a, f);
                f.K().a(task);
            } else {
                if (v_2.a()) {
                    h.e(g, StringDecoder.decode("", "") + maxCount);
                }

                a(f_2.h);
            }
        } else if (m_2.b(response)) {
            if (v_2.a()) {
                h.b(g, StringDecoder.decode("", ""));
            }

            // t_2 is queued with no limit check, unlike x_2 above.
            final t_2 task = new t_2(b, a, f);
            f.K().a(task);
        } else {
            if (v_2.a()) {
                h.e(g, StringDecoder.decode("", ""));
            }

            // A response passing neither m_2 test ends the request with f_2.i.
            a(f_2.i);
        }
    }

    public final static class d_2 extends r_2 {

        private final com.applovin.impl.sdk.utils.s_2 a;

        public d_2(com.applovin.impl.sdk.utils.s_2 response, e_2 request, AppLovinAdLoadListener listener, n_2 sdk) {
            super(request, listener, sdk);

            // The request check repeats the one the superclass constructor has already run; the
            // listener is required only by this subclass.
            if (response == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            if (request == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            this.a = response;
        }

        @Override
        public void run() {
            if (v_2.a()) {
                h.b(g, StringDecoder.decode("", ""));
            }

            a(a);
        }
    }

    public final static class a_2 extends e_2 {

        /**
         * Adds nothing to e_2 but a(node), which stores each response handed to r_2.a(s_2).
         */
        public a_2(JSONObject zone, JSONObject response, com.applovin.impl.sdk.ad.b_2 source, n_2 sdk) {
            super(zone, response, source, sdk);
        }

        public void a(com.applovin.impl.sdk.utils.s_2 node) {
            // Null nodes are refused with IllegalArgumentException before reaching the inherited
            // collection a.
            if (node == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            a.add(node);
        }
    }

    public final static class b_2 extends r_2 {
        private final String a;

        public b_2(String response, e_2 request, AppLovinAdLoadListener listener, n_2 sdk) {
            super(request, listener, sdk);
            this.a = response;
        }

        @Override
        public void run() {
            final com.applovin.impl.sdk.utils.s_2 parsedResponse = a(a);
            a(parsedResponse);
        }
    }

    public final static class c_2 extends r_2 {
        private final JSONObject a;

        public c_2(e_2 request, AppLovinAdLoadListener listener, n_2 sdk) {
            super(request, listener, sdk);
            // Stored at construction; run() reads the markup from this object.
            final JSONObject response = request.c();
            this.a = response;
        }

        @Override
        public void run() {
            if (v_2.a()) {
                h.b(g, StringDecoder.decode("", ""));
            }

            final String markup = JsonUtils.getString(a, StringDecoder.decode("", ""), null);

            // Markup must pass StringUtils.isValidString and be strictly shorter than setting ez:
            // with ez at 1000, a 999-character string is parsed, while a 1000-character one is
            // reported as f_2.e, the same error a parse failure gives.
            if (StringUtils.isValidString(markup)) {
                if (markup.length() < f.a(com.applovin.impl.sdk.c.b_2.ez)) {
                    final com.applovin.impl.sdk.utils.s_2 parsedResponse = a(markup);
                    a(parsedResponse);
                } else {
                    if (v_2.a()) {
                        h.e(g, StringDecoder.decode("", ""));
                    }

                    a(f_2.e);
                }
            } else {
                if (v_2.a()) {
                    h.e(g, StringDecoder.decode("", ""));
                }

                // Missing or invalid markup is reported as f_2.i, the same error as a response
                // that passes neither m_2 test.
                a(f_2.i);
            }
        }
    }
}
