/*
 * Parcelable subtype that adds one shared String constant, NULL, decoded when the interface is
 * initialized.
 */
package app.parcel;

import android.os.Parcelable;

import strings.StringDecoder;

public interface ParcelableValue extends Parcelable {

    String NULL = StringDecoder.decode("", "");
}
