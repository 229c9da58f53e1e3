package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements ResponseParser2 {
    public final ParserOwner owner;
    public final AdLoader3 source;

    public ResponseParser(ParserOwner owner, AdLoader3 adsResponse) {
        this.owner = owner;
        this.source = adsResponse;
    }

    @Override
    public final ListenableFuture apply(Object responseData) throws AdException,
            JSONException {
        JSONObject jsonResponse = (JSONObject) responseData;
        ObjectPool pool = owner.pool;
        ListenableFuture future = Futures.immediateFuture(source);
        synchronized (pool) {
            pool.pool.addFirst(future);
        }
        if (!jsonResponse.optBoolean(StringTable.Decoder.decode("", ""))) {
            throw new AdException(
                    StringTable.Decoder.decode("", ""));
        } else {
            return Futures.immediateFuture(
                    jsonResponse
                            .getJSONObject(StringTable.Decoder.decode("", ""))
                            .getJSONArray(StringTable.Decoder.decode("", "")));
        }
    }
}
