package app.core2;

import android.util.Pair;

import org.json.JSONObject;

/** Joins the ad request's parameters to the fetched ad response, the value the script call that reads it is made with. */
public final class ResponseBuilderStep implements JsonWriter2 {
    public final JSONObject json;
    public final ResponseData responseData;

    public ResponseBuilderStep(JSONObject json, ResponseData responseData) {
        this.json = json;
        this.responseData = responseData;
    }

    @Override
    public final Object write(Object fetched) {
        return new Pair<>(this.json, fetched);
    }
}
