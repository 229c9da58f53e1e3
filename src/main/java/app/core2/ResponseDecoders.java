package app.core2;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The response decoders of the ad's script calls. */
public final class ResponseDecoders {
    /** Hands the answer on as a stream of its JSON text, which StreamSourceMapper parses. */
    public static final ResponseDecoder DEFAULT = json -> new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
}
