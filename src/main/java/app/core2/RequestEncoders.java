package app.core2;

import android.util.Pair;

import org.json.JSONObject;

/** The request encoders of the ad's script calls. */
public final class RequestEncoders {
    /** Sends a JSON value as it is; of a pair (the ad request's parameters with what was fetched), its parameters. */
    public static final RequestEncoder DEFAULT = value -> value instanceof Pair ? (JSONObject) ((Pair) value).first : (JSONObject) value;
}
