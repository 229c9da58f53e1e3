/*
 * Wraps a remote info delegate and converts its data into plain Java objects and JSON. The
 * constructor copies each non-null session entry from getImages into the adapter response list,
 * then takes the loaded adapter response from getAdInfo. toJson reads the headline, call to action
 * and extras from the delegate on each call and adds the stored adapter responses. Every
 * RemoteException is logged and treated as if the value were missing, so neither the constructor
 * nor toJson fails because of the remote side.
 */
package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

import app.core2.Logger2;

import app.remote2.InfoInterface;
import app.remote2.SessionData;
import app.remote2.SessionHolder;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseInfo {
    public final InfoInterface delegate;
    public final ArrayList<AdapterResponseInfo> adapterResponses;
    /**
     * Stays null when there is no delegate, when getAdInfo returns null or when that call throws.
     */
    public AdapterResponseInfo loadedAdapterResponse;

    public ResponseInfo(InfoInterface delegate) {
        this.delegate = delegate;
        this.adapterResponses = new ArrayList<>();

        // A RemoteException ends the loop early; entries added before the failure stay in the
        // list, and the loaded adapter lookup below still runs.
        if (delegate != null) {
            try {
                List<SessionData> images = delegate.getImages();
                if (images != null) {
                    for (SessionData sessionData : images) {
                        final AdapterResponseInfo adapterInfo =
                                sessionData != null ? new AdapterResponseInfo(sessionData) : null;
                        if (adapterInfo != null) {
                            this.adapterResponses.add(adapterInfo);
                        }
                    }
                }
            } catch (RemoteException e) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            }
        }

        if (this.delegate != null) {
            try {
                SessionData sessionData = this.delegate.getAdInfo();
                if (sessionData != null) {
                    loadedAdapterResponse = new AdapterResponseInfo(sessionData);
                }
            } catch (RemoteException e) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                return;
            }
        }
    }

    /**
     * Returns null for a null delegate instead of building an empty wrapper.
     */
    public static ResponseInfo create(InfoInterface delegate) {
        if (delegate != null) {
            return new ResponseInfo(delegate);
        }
        return null;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        String id;
        try {
            id = delegate != null ? delegate.getHeadline() : null;
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            id = null;
        }
        // A missing id, whether the delegate is null, returns null or throws, is written as a
        // fixed decoded string under the same key, so the key is always present.
        if (id == null) {
            jsonObject.put(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            jsonObject.put(StringDecoder.decode("", ""), id);
        }

        String adNetworkClassName = null;
        try {
            if (delegate != null) {
                adNetworkClassName = delegate.getCallToAction();
            }
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
        // Follows the same rule as the id: the key is always written, with a fixed decoded string
        // when no value is available.
        if (adNetworkClassName == null) {
            jsonObject.put(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else {
            jsonObject.put(StringDecoder.decode("", ""), adNetworkClassName);
        }

        JSONArray adapterResponsesJson = new JSONArray();
        // Entries are serialized in list order; an empty list still writes an empty array under
        // its key.
        for (AdapterResponseInfo adapterResponse : this.adapterResponses) {
            adapterResponsesJson.put(adapterResponse.toJson());
        }

        jsonObject.put(StringDecoder.decode("", ""), adapterResponsesJson);

        // Unlike the other fields, this key is omitted entirely when no loaded adapter response
        // exists.
        if (loadedAdapterResponse != null) {
            jsonObject.put(
                    StringDecoder.decode("", ""),
                    loadedAdapterResponse.toJson());
        }

        // Without a delegate, or when the call fails, an empty bundle is reported
        Bundle responseExtras;
        try {
            responseExtras = delegate != null ? delegate.getExtras() : new Bundle();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            responseExtras = new Bundle();
        }
        // Only a null returned by getExtras omits the key; the other cases put an empty bundle
        // here.
        if (responseExtras != null) {
            jsonObject.put(
                    StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.bundleToJson(responseExtras));
        }

        return jsonObject;
    }

    @Override
    public final String toString() {
        try {
            // Pretty-prints with an indent of two spaces; a JSONException yields a fixed decoded
            // string instead.
            return toJson().toString(2);
        } catch (JSONException e) {
            return StringDecoder.decode("", "");
        }
    }

}
