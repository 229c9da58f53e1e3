/*
 * Base for requests whose body is a JSON object. buildPayload fills in up to three flag-gated base
 * entries and then calls the subclass's addParameters. sendRequest builds a request from the
 * subclass's endpoint and request type and wraps it in a u_2 task that relays both of the task's
 * callbacks to the caller's listener.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.config.b_2;
import com.applovin.impl.sdk.tasks.a_2;
import com.applovin.impl.sdk.tasks.u_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.i_2;

import org.json.JSONObject;

import stringtable.StringDecoder;

public abstract class AbstractJsonRequest extends a_2
{

    public AbstractJsonRequest(String s, com.applovin.impl.sdk.SdkInstance sdkinstance)
    {
        super(s, sdkinstance);
    }

    /**
     * Read twice in sendRequest, once for each of two builder values obtained through i_2.
     */
    public abstract String getEndpoint();

    public void reportError(int errorCode)
    {
        i_2.a(errorCode, f);
    }

    /**
     * Called by buildPayload after the base entries are in place, so subclasses add their own
     * fields to the same object.
     */
    public abstract void addParameters(JSONObject jsonobject);

    public void sendRequest(JSONObject jsonobject, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> listener)
    {
        final c_2 request = ((c_2.a_2)c_2.a(f).a(i_2.a(getEndpoint(), f)).c(i_2.b(getEndpoint(), f)).a(i_2.e(f)).b(StringDecoder.decode("", "")).a(jsonobject).d(f.a(b_2.eU).booleanValue())).a((Object)new JSONObject()).a(getRequestType()).a();
        // Anonymous task whose two callbacks, one taking a code, a string and an object and one
        // taking a response and a code, pass their arguments unchanged to listener.
        u_2<JSONObject> task = new u_2<JSONObject>(request, f)
        {
            @Override
            public void a(int resCode, String resString, JSONObject obj)
            {
                listener.a(resCode, resString, obj);
            }

            @Override
            public void a(JSONObject response, int resCode)
            {
                listener.a(response, resCode);
            }
        };
        task.a(b_2.bh);
        task.b(b_2.bi);
        f.K().a(task);
    }

    public abstract int getRequestType();

    public JSONObject buildPayload()
    {
        JSONObject jsonobject = new JSONObject();
        String s = f.n();
        // The first entry is added only when its flag is set and f.n() returns a string that
        // StringUtils.isValidString accepts; the other two depend on their flag alone.
        if (f.a(b_2.dI).booleanValue() && StringUtils.isValidString(s))
        {
            JsonUtils.putString(jsonobject, StringDecoder.decode("", ""), s);
        }
        if (f.a(b_2.dK).booleanValue())
        {
            JsonUtils.putString(jsonobject, StringDecoder.decode("", ""), f.o());
        }
        if (f.a(b_2.dM).booleanValue())
        {
            JsonUtils.putString(jsonobject, StringDecoder.decode("", ""), f.p());
        }
        addParameters(jsonobject);
        return jsonobject;
    }
}
