/*
 * Reads one JSON object from a JsonReader into a token string and a Bundle of string extras. Two
 * top-level names are recognised and every other value is skipped. The reader must be positioned
 * at the start of an object and is left just past its end.
 */
package ads.clicks;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParsedMessage {

    public final String token;
    public String json;
    public Bundle extras;
    
    public ParsedMessage(JsonReader reader) throws IOException {
        extras = new Bundle();

        Map map = new HashMap();

        reader.beginObject();
        
        // Stays "" when the token name is absent, so token is never null.
        String tokenValue = "";

        while (reader.hasNext()) {
            String nextName = reader.nextName();

            String name = nextName != null ? nextName : "";

            int index = -1;

            // The hash only narrows the choice and equals confirms the name. A different name with
            // the same hash keeps index -1 and is skipped.
            switch (name.hashCode()) {
                case -995427962: {
                    if (name.equals(StringTable.StringDecoder.decode("", ""))) {
                        index = 0;
                    }

                    break;
                }
                case -271442291: {
                    if (name.equals(StringTable.StringDecoder.decode("", ""))) {
                        index = 1;
                    }

                    break;
                }
            }

            switch (index) {
                case 0: {
                    String value = reader.nextString();

                    tokenValue = value;

                    break;
                }
                case 1: {
                    // A repeated extras object replaces the earlier map instead of merging with
                    // it.
                    map = new HashMap();

                    reader.beginObject();

                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        // Values are read with nextString, so only strings and numbers are
                        // accepted inside the nested object.
                        String value = reader.nextString();

                        map.put(key, value);
                    }

                    reader.endObject();

                    break;
                }
                default: {
                    reader.skipValue();
                }
            }
        }

        token = tokenValue;

        reader.endObject();

        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            // Entries with a null key or value are dropped before copying into the Bundle.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }

            String key = (String) entry.getKey();
            String value = (String) entry.getValue();

            extras.putString(key, value);
        }
    }

}
