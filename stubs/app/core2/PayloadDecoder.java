// Stand-in for the ad SDK's decoder of encrypted ad payloads (the keyed cipher that opens an ad response the server
// sealed for this device): no such cipher is carried, so no payload can be opened; each decode fails through the
// caller's own error path (it logs and reports the failure and goes on with the payload as it came).
package app.core2;

import java.io.UnsupportedEncodingException;

public final class PayloadDecoder {
    private PayloadDecoder() {
    }

    public static String decode(byte[] data, byte[] key, String keyInfo, ParamsBuilder params)
            throws UnsupportedEncodingException {
        throw new UnsupportedEncodingException("encrypted ad payload: no decoder");
    }
}
