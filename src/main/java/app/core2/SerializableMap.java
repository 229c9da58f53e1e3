/*
 * Turns a subclass's HashMap into Base64 text using Java object serialization, and decodes such
 * text back into a HashMap. Both directions return null on I/O failure.
 */
package app.core2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import app.stringtable.MessageBuilder;

public abstract class SerializableMap {
    public abstract HashMap toMap();

    /**
     * Serializes the map from toMap and Base64-encodes the bytes with flag 0, the default mode.
     * Any IOException gives null instead of a string.
     */
    @Override
    public final String toString() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(bytes);
            HashMap map = toMap();
            objectOutputStream.writeObject(map);
            // Closing flushes the object stream, so every byte is in the buffer before it is read.
            objectOutputStream.close();

            return Base64.encodeToString(bytes.toByteArray(), 0);
        } catch (IOException exception) {
            return null;
        }
    }

    /**
     * Null or empty text returns null at once. Read or class-lookup failures are logged and also
     * return null.
     */
    public static HashMap deserialize(String str) {
        try {
            if (TextUtils.isEmpty(str))
                return null;

            ByteArrayInputStream byteIn = new ByteArrayInputStream(Base64.decode(str.getBytes(),
                    Base64.DEFAULT));
            ObjectInputStream objectIn = new ObjectInputStream(byteIn);

            // The cast assumes the stored object is a HashMap, and any other type fails here.
            return (HashMap) objectIn.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.d("", MessageBuilder.build("", ""));
            return null;
        }
    }
}
