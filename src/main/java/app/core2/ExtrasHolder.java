package app.core2;

import android.os.Bundle;

/** The extras that go with every signal request, copied under the holder's lock. */
public class ExtrasHolder {
    public final Bundle extras = new Bundle();
}
