package app.core2;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.AdErrorParcel;

/**
 * One remote adapter's signal collection for an ad unit (SignalCollector3 starts it): ServiceStub4 hands it the
 * adapter's signals or failure, the collection's timeout its failure (code 3). The first answer goes into the
 * payload with the time it took, and the payload is sent to the sink once.
 */
public final class ServiceStubImpl extends ServiceStub4 {
    public static int counter;
    public final String adUnitId;
    public final AdServiceRemote remote;
    public final Completer sink;
    public final long startTime;
    public final JSONObject payload = new JSONObject();
    public boolean sent;

    public ServiceStubImpl(String adUnitId, AdServiceRemote remote, Completer sink, long startTime) {
        this.adUnitId = adUnitId;
        this.remote = remote;
        this.sink = sink;
        this.startTime = startTime;
        try {
            payload.put(StringTable.StringDecoder.decode("", ""), adUnitId);
        } catch (JSONException ignored) {
        }
    }

    public final synchronized void handleResult(String value) {
        if (sent) {
            return;
        }
        try {
            payload.put(StringTable.StringDecoder.decode("", ""), value);
        } catch (JSONException ignored) {
        }
        send();
    }

    public final synchronized void handleFailure(String message, int code) {
        if (sent) {
            return;
        }
        try {
            payload.put(StringTable.StringDecoder.decode("", ""), message);
            payload.put(StringTable.StringDecoder.decode("", ""), code);
        } catch (JSONException ignored) {
        }
        send();
    }

    private void send() {
        try {
            payload.put(StringTable.StringDecoder.decode("", ""), SystemClock.elapsedRealtime() - startTime);
        } catch (JSONException ignored) {
        }
        sink.send(payload);
        sent = true;
    }

    @Override
    public final void sendEvent(AdErrorParcel error) {
        synchronized (this) {
            handleFailure(error.domain, 2);
        }
    }

    @Override
    public final void sendMessage(String message) {
        handleResult(message);
    }
}
