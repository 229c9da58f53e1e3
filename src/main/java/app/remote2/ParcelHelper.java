/*
 * Static parcel helpers. readBinderInterface reads a strong binder as an ObjectWrapper and then
 * calls ParcelUtils.finishParcel on its second parcel, which ViewMapListenerStub passes as the
 * same source parcel.
 */
package app.remote2;

import app.core2.ParcelUtils;

import android.os.IBinder;
import android.os.Parcel;

import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class ParcelHelper {

    public static ObjectWrapper readBinderInterface(final Parcel $pi$, final Parcel target) {
        ObjectWrapper wrapper;
        final IBinder auth = $pi$.readStrongBinder();
        wrapper = ObjectWrapper.Stub.asInterface(auth);
        app.core2.ParcelUtils.finishParcel(target);
        return wrapper;
    }

    /**
     * Returns the builder's entire content, not just the two parts appended here.
     */
    public static String appendParts(final String str1, final String str2, final StringBuilder builder, final String label) {
        builder.append(
                StringDecoder.resolve(
                        str1, str2
                )
        );
        builder.append(label);
        return builder.toString();
    }


}
