/*
 * Reads one JSON object from a JsonReader into immutable fields. Each key is compared against
 * string-table keys in a fixed order, and the first match decides how its value is read. Keys for
 * metadata, extras and the two text fields count only while their flag in AdSdk.instance is on.
 * Every value that is not read is skipped, which keeps the reader on the next name, and keys
 * absent from the object leave the defaults set before the loop.
 */
package app.core2;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;

import app.remote2.AdSdk;
import app.stringtable.MessageBuilder;
import app.util.JsonConverter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class ResponseParser3 {
    public final int count;
    public final boolean enabled;
    public final Bundle extras;
    public final List items;
    public final int page;
    public final String cursor;
    public final String token;
    public final long timestamp;
    public final String label;
    public final String title;
    public final String description;
    public final AdMetadata adMetadata;

    public ResponseParser3(JsonReader jsonReader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        // Defaults for absent keys: an empty list and Bundle, zero numbers, false, empty strings
        // and null metadata.
        List items = Collections.emptyList();
        Bundle bundle = new Bundle();
        jsonReader.beginObject();
        int page = 0;
        String cursor = "";
        String token = "";
        String label = "";
        long timestamp = 0L;
        AdMetadata adMetadata = null;
        int count = 0;
        boolean enabled = false;
        String description = "";
        String title = "";
        // A key that appears twice keeps its last value, since each match overwrites the local.
        while (jsonReader.hasNext()) {
            String strNextName = jsonReader.nextName();
            if (MessageBuilder.build("", "").equals(strNextName)) {
                items = JsonConverter.readStringList(jsonReader);
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                // nextInt and the other typed reads throw if the value has the wrong type, and
                // those exceptions leave the constructor as its throws clause declares.
                page = jsonReader.nextInt();
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                cursor = jsonReader.nextString();
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                token = jsonReader.nextString();
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                enabled = jsonReader.nextBoolean();
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                count = jsonReader.nextInt();
            } else if (MessageBuilder.build("", "").equals(strNextName)) {
                timestamp = jsonReader.nextLong();
            } else {
                BooleanFlag metadataFlag = ConfigKeys.AD_METADATA_ENABLED;
                AdSdk remoteConfig = AdSdk.instance;
                // Metadata is parsed only when the flag is on and the value begins an object; a
                // matching key with any other value falls through to the later comparisons and, if
                // none match, is skipped.
                if ((Boolean) remoteConfig.flags.get(metadataFlag) && MessageBuilder.build("", "").equals(strNextName)
                        && jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                    adMetadata = new AdMetadata(jsonReader);
                } else if (MessageBuilder.build("", "").equals(strNextName)) {
                    label = jsonReader.nextString();
                } else if (MessageBuilder.build("", "").equals(strNextName)) {
                    BooleanFlag extrasFlag = ConfigKeys.EXTRAS_ENABLED;
                    if ((Boolean) remoteConfig.flags.get(extrasFlag)) {
                        try {
                            Bundle bundleA = JsonConverter.jsonToBundle(JsonConverter.readJsonObject(jsonReader));
                            // A null conversion keeps the previous Bundle, so the empty default
                            // survives.
                            if (bundleA != null) {
                                bundle = bundleA;
                            }
                        } catch (JSONException | IOException unused) {
                        } catch (IllegalStateException unused2) {
                            // On IllegalStateException the value is skipped before the loop
                            // continues; JSONException and IOException are dropped without a skip.
                            jsonReader.skipValue();
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                } else if (MessageBuilder.build("", "").equals(strNextName)) {
                    BooleanFlag textFlag = ConfigKeys.TEXT_FIELDS_ENABLED;
                    if ((Boolean) remoteConfig.flags.get(textFlag)) {
                        title = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                } else if (MessageBuilder.build("", "").equals(strNextName)) {
                    BooleanFlag textFlag = ConfigKeys.TEXT_FIELDS_ENABLED;
                    if ((Boolean) remoteConfig.flags.get(textFlag)) {
                        description = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
        }
        // endObject needs every value inside the object consumed, which the reads and skips in the
        // loop do.
        jsonReader.endObject();
        // Fields are assigned only after the whole object is read, so a throw part way leaves no
        // partly built instance.
        this.items = items;
        this.page = page;
        this.cursor = cursor;
        this.token = token;
        this.count = count;
        this.timestamp = timestamp;
        this.adMetadata = adMetadata;
        this.enabled = enabled;
        this.label = label;
        this.extras = bundle;
        this.description = description;
        this.title = title;
    }
}
