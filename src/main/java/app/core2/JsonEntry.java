/*
 * Value type holding two ints and a flag, plus a parser that turns a JSON array of objects into a
 * list of these entries, in array order.
 */
package app.core2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import strings.MessageBuilder;

public final class JsonEntry {
    public final int count;
    public final int index;
    public final boolean active;

    public JsonEntry(int i, int i2, boolean z) {
        this.count = i;
        this.index = i2;
        this.active = z;
    }

    /**
     * The reader must be positioned at the start of an array. Each object yields one entry. A
     * missing field keeps its default of 0, 0 or false, and a repeated name keeps the last value
     * read.
     */
    public static List parseList(JsonReader jsonReader) throws IllegalStateException, IOException, NumberFormatException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            boolean z2 = false;
            int i2 = 0;
            int i3 = 0;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // The three field names come from MessageBuilder.build and are compared with each
                // name the reader returns.
                String str4 = MessageBuilder.build("", "");
                if (str4.equals(nextName)) {
                    // nextInt throws NumberFormatException if the value cannot be read as an int,
                    // and IllegalStateException if the token is not a number or a string.
                    i2 = jsonReader.nextInt();
                } else {
                    String str5 = MessageBuilder.build("", "");
                    if (str5.equals(nextName)) {
                        i3 = jsonReader.nextInt();
                    } else {
                        String str6 = MessageBuilder.build("", "");
                        if (str6.equals(nextName)) {
                            z2 = jsonReader.nextBoolean();
                        } else {
                            // skipValue consumes the whole unknown value, including nested arrays
                            // or objects, so the reader stays at the next name.
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            // The object must be closed before the next loop test. Otherwise hasNext would keep
            // looking inside this object.
            jsonReader.endObject();
            arrayList.add(new JsonEntry(i2, i3, z2));
        }
        jsonReader.endArray();
        return arrayList;
    }
}
