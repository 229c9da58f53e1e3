/*
 * Callers read one object in three steps. First, validateObjectHeader or one of its aliases
 * returns the position where the object ends. Next, the caller reads each field's header int and
 * hands it to a typed reader or a skip method. Last, ensureAtEnd or an alias checks the position
 * against that end. Many public methods only delegate under another name. Nothing is kept between
 * calls, since all state is the parcel's data position, which each method moves forward.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what app.connection.ParcelColorHelper writes: an object header (id 20293, then its byte size) followed by
 * fields, each led by an int whose low 16 bits are the field id and whose high 16 bits are its size, or 0xffff when
 * the size follows in the next int. A field of size 0 was written as null.
 */
public final class ParcelReader {
    /**
     * This is compared with the low 16 bits of the object's first int, and the high 16 bits hold
     * the object's size just as they do for any field.
     */
    private static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /** Thrown when a parcel does not hold what its header says. */
    public static class ParseException extends RuntimeException {
        /**
         * The parcel's data position and size are added to the message, so a bad read can be
         * located in the data.
         */
        public ParseException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + ", size " + parcel.dataSize() + ")");
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // The size is read before the id is checked, so an extended header also consumes the next
        // int, and start is then the first byte of the body. For example, 0xFFFF4F45 passes,
        // because its low 16 bits are 0x4F45, which is 20293.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header, got " + Integer.toHexString(header), parcel);
        }
        // A size that makes end wrap past Integer.MAX_VALUE gives end below start. A size that
        // runs beyond the parcel's data gives end above dataSize. Either case throws.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * This and the next two methods are the same as validateObjectHeader under other names.
     */
    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int beginHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    /** The byte size of the field that header leads. */
    public static int readSize(Parcel parcel, int header) {
        // If the high half is anything other than 0xffff, it is the size itself, so header
        // 0x00080002 is field 2 with 8 bytes. If the high half is 0xffff, the size is the next
        // int, and this call moves the position 4 bytes: 0xFFFF0002 followed by 300 gives 300.
        if ((header & 0xffff0000) != 0xffff0000) {
            return (header >> 16) & 0xffff;
        }
        return parcel.readInt();
    }

    public static int readFieldSize(Parcel parcel, int header) {
        return readSize(parcel, header);
    }

    /**
     * Throws unless the size equals the expected one exactly, and the message gives the size in
     * both decimal and hex.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static void validateFieldSize(Parcel parcel, int size, int expected) {
        checkSize(parcel, size, expected);
    }

    /**
     * The fixed-width readers use this, expecting 4 bytes for boolean, int and float and 8 for
     * long. Any other size throws before the value is read.
     */
    private static void readFixed(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves past the field's body from the point after its size, so a field with an unknown id
        // can be passed over. ensureAtEnd is where the position is later compared with the
        // object's end.
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * This and the next two methods are more names for skipUnknownField.
     */
    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void skip(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    /** Checks that the object that ends at end was read to its end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Any position other than end throws, so a reader that stops short of the object's last
        // field fails the same way as one that reads past it.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * This and each alias below delegate to ensureAtEnd.
     */
    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishReading(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finish(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkFullyRead(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkHeaderEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void validateHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void validateHeaderEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    /**
     * A boolean travels as a 4-byte int, and any non-zero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        readFixed(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static boolean readBooleanField(Parcel parcel, int header) {
        return readBoolean(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        readFixed(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static int readIntValue(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        readFixed(parcel, header, 8);
        return parcel.readLong();
    }

    public static long readLongField(Parcel parcel, int header) {
        return readLong(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        readFixed(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * A size of 0 marks a null field and returns without reading. Otherwise the value is read from
     * start, and the position is then set to start + size. That way the next header is read at the
     * field's end, whatever bytes readString consumed. The variable-length readers below all
     * follow this pattern.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    /**
     * Reads a strong binder, and a size of 0 gives null, as it does for strings.
     */
    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readBinder(parcel, header);
    }

    public static IBinder readBinderField(Parcel parcel, int header) {
        return readBinder(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createByteArray reads the array's own length prefix, and the field size only decides
        // where reading resumes.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The creator reads from the field's start, and the position then moves to start + size. A
     * creator that reads fewer bytes than were written therefore leaves nothing behind for the
     * next field.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedArray(parcel, header, creator);
    }

    /**
     * Works like readTypedArray but returns an ArrayList, and a size of 0 still gives null rather
     * than an empty list.
     */
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
