/*
 * Reads an ad's width and height from one JSON object, taking the reader from beginObject through
 * endObject. A size the object leaves out stays 0.
 */
package app.core2;

import android.util.JsonReader;

import java.io.IOException;

import app.stringtable.MessageBuilder;

/** The ad's size as the ad response's metadata object gives it. */
public final class AdMetadata {
    public final int width;
    public final int height;

    public AdMetadata(JsonReader jsonReader) throws IllegalStateException, IOException, NumberFormatException {
        int width = 0;
        int height = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (MessageBuilder.build("", "").equals(name)) {
                width = jsonReader.nextInt();
            } else if (MessageBuilder.build("", "").equals(name)) {
                height = jsonReader.nextInt();
            } else {
                // Skipping every other name's value keeps the reader in step, so extra keys of any
                // type, nested objects included, don't break the parse.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        this.width = width;
        this.height = height;
    }
}
