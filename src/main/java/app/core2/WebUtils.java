package app.core2;

import android.os.Bundle;
import android.os.Parcel;

/** A bundle read back from a parcel by {@link ParcelableCreator} (not app.util.WebUtils, the web helpers). */
public final class WebUtils {
    public final Bundle extras;

    public WebUtils(Parcel parcel) {
        this.extras = parcel.readBundle(WebUtils.class.getClassLoader());
    }
}
