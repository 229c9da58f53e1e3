/*
 * Marker interface that adds nothing to Parcelable beyond a common type.
 */
package app.core2;

import android.os.Parcelable;

public abstract interface ParcelableItem extends Parcelable
{
}
