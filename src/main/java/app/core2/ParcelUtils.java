/*
 * Moves values into and out of binder parcels. Nullable parcelables carry a leading int flag.
 * Interfaces travel as their binder. The many differently named helpers each forward to one of a
 * few core methods, so reading, writing and end-of-data checks keep one layout for every caller.
 */
package app.core2;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.wrapper.ObjectWrapper;

/**
 * Parcel steps of the binder interfaces: a nullable parcelable travels behind an int flag (0 for null), an
 * interface as its binder, and a call's data must be read to its end. Also outlined string steps: a pair of string
 * arguments is a hidden string, kept as its parts joined.
 */
public final class ParcelUtils {
    /**
     * Class loader of this class, fetched once when the class loads; classLoader below holds the
     * same reference under another name.
     */
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();
    public static final ClassLoader classLoader = CLASS_LOADER;

    /**
     * No instances are made; every member is static.
     */
    private ParcelUtils() {
    }

    /** Throws when the call's data holds more than was read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes between the read position and the end of the data; with 4
        // bytes unread it is 4 and the call throws.
        int unread = parcel.dataAvail();
        // Zero means every written byte was read, so the call returns quietly; otherwise the
        // message names the unread byte count.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    /**
     * Each end check from here on forwards to enforceNoDataAvail and behaves the same, so any of
     * them must run only after the call's last field is read.
     */
    public static void enforceEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void enforceNoData(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void ensureFullyConsumed(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void enforceInterface(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    /** Reads a parcelable written behind its null flag. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag costs four bytes and is read first. A flag of 0 gives null without touching the
        // creator; any other value hands the rest of the parcel to the creator, so the writer must
        // have used writeParcelable's layout.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /**
     * These read aliases forward to readParcelable with the same creator.
     */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    /** Writes value behind its null flag. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // For null only flag 0 is written, so a reader expects nothing more for this value.
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        // Flag 1, then the object's own fields written with flags 0; readParcelable reads this
        // layout back.
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    /**
     * Aliases that forward to the flagged Parcelable writer.
     */
    public static void writeTyped(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    /** Writes a call's result behind its null flag. */
    public static void writeReturnValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Same layout as writeParcelable, but passes PARCELABLE_WRITE_RETURN_VALUE so the object
        // is told it is written as a call's result.
        value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    /** Reads an object wrapper sent as its binder (null stays null); both parcels are the call's data. */
    public static ObjectWrapper readBinderInterface(Parcel parcel, Parcel data) {
        // Reads the next strong binder, and the wrapper's stub turns it into an ObjectWrapper,
        // either the local object or a proxy; a null binder gives null.
        return ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    }

    /** Writes an interface as its binder (null stays null). */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // asBinder is called only on a non-null value; a null interface goes out as a null binder,
        // which the reader gets back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /**
     * IInterface overloads forward to writeStrongInterface, while same-named Parcelable overloads
     * use the flagged layout; the argument's static type picks which one runs.
     */
    public static void writeParcelable(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeCallback(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void enforceNoMoreData(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkNoRemaining(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void finishParcel(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeAdError(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeSessionInfo(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeListener(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeListener(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void write(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void write(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void checkDataConsumed(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void finishReading(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkDataEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void checkNoDataLeft(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static <T extends Parcelable> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeSafeParcelable(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeArgument(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    /**
     * Results go through writeReturnValue rather than writeParcelable, so they carry the
     * return-value flag.
     */
    public static void writeResult(Parcel parcel, Parcelable value) {
        writeReturnValue(parcel, value);
    }

    /** Appends the hidden label, then value, and returns the whole. */
    public static String appendParts(String a, String b, StringBuilder builder, String value) {
        // Appends a, then b, then value to whatever the builder already holds. With the builder
        // holding x and parts p, q and v, the result is xpqv, and the builder keeps that text
        // afterwards.
        return builder.append(a).append(b).append(value).toString();
    }

    /**
     * Both forward to appendParts unchanged.
     */
    public static String appendDecoded(String a, String b, StringBuilder builder, String value) {
        return appendParts(a, b, builder, value);
    }

    public static String concat(String a, String b, StringBuilder builder, String value) {
        return appendParts(a, b, builder, value);
    }
}
