package app.core2;

import org.json.JSONObject;

/**
 * The preload path's request to the ad request service: posts the request JSON and reads the service's first answer.
 * The remote service is absent (a plain stand-in): it answers no fill (code 3).
 */
public class LoadObserver {
    public ResponseData load(JSONObject request) throws CodedException2 {
        throw new CodedException2(3, null);
    }

    /** Tells the ad request service that a load failed before its ad was built; the service is absent, so none is told. */
    public void notifyFailure() {
    }
}
