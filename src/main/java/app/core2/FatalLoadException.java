package app.core2;

import android.net.Uri;

import java.io.IOException;

/** A load error that retrying can't mend: no extractor recognises the stream at the URI. */
public class FatalLoadException extends IOException {
    public final Uri uri;

    public FatalLoadException(Uri uri) {
        super(String.valueOf(uri));
        this.uri = uri;
    }
}
