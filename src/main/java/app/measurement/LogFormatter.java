/*
 * Turns log arguments into readable text when the logger allows debug output; otherwise it falls
 * back to toString or the raw string. Bundles, arrays and ArrayLists are formatted recursively,
 * with formatArray and formatBundle calling each other for nested values. Class, member and field
 * names are mapped through paired tables by cachedLookup. Built labels go into three static caches
 * that all instances share.
 */
package app.measurement;

import android.os.Bundle;

import ad.overlay.EventHandler;

import app.base.Preconditions;
import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LogFormatter {
    /**
     * Each cache holds a String[] created on first use, with one slot per label index of its
     * table.
     */
    public static final AtomicReference classNameCache = new AtomicReference();
    public static final AtomicReference memberNameCache = new AtomicReference();
    public static final AtomicReference fieldNameCache = new AtomicReference();
    public final EventHandler logger;

    public LogFormatter(EventHandler logger) {
        this.logger = logger;
    }

    // Builds the combined label for a matched name once and caches it per table.
    public static final String cachedLookup(String str, String[] names, String[] labels, AtomicReference atomicReference) {
        Preconditions.checkNotNull(names);
        Preconditions.checkNotNull(labels);
        Preconditions.checkNotNull(atomicReference);
        // The two tables pair by index, so entry i of names maps to entry i of labels.
        Preconditions.checkArgument(names.length == labels.length);
        for (int i = 0; i < names.length; i++) {
            // An identity match is checked before equals; callers pass a non-null str, since a
            // null one would throw here unless identical to an entry.
            if (str == names[i] || str.equals(names[i])) {
                // The lock on the reference makes creating the array and filling a slot atomic, so
                // concurrent callers end up with one shared string per slot.
                synchronized (atomicReference) {
                    String[] cache = (String[]) atomicReference.get();
                    if (cache == null) {
                        cache = new String[labels.length];
                        atomicReference.set(cache);
                    }
                    String cached = cache[i];
                    if (cached != null) {
                        return cached;
                    }
                    // Example: if str equals names[2], the label is built from labels[2] and
                    // names[2] and stored in cache[2], and later calls for that name return the
                    // stored string.
                    String combined = labels[i] + StringDecoder.decode("", "") + names[i] + StringDecoder.decode("", "");
                    cache[i] = combined;
                    return combined;
                }
            }
        }
        // A name found in neither table is returned unchanged.
        return str;
    }

    public final String formatArray(Object[] values) {
        if (values == null) {
            return StringDecoder.decode("", "");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        for (Object obj : values) {
            // A Bundle element is expanded key by key; any other element, including null, goes
            // through String.valueOf.
            String text = obj instanceof Bundle ? formatBundle((Bundle) obj) : String.valueOf(obj);
            if (text != null) {
                if (sb.length() != 1) {
                    sb.append(StringDecoder.decode("", ""));
                }
                sb.append(text);
            }
        }
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }

    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Without debug logging the Bundle's own toString is used and the name mapping is skipped.
        if (!this.logger.isDebugLoggable()) {
            return bundle.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        for (String str : bundle.keySet()) {
            if (sb.length() != 8) {
                sb.append(StringDecoder.decode("", ""));
            }
            sb.append(formatMemberName(str));
            sb.append(StringDecoder.decode("", ""));
            Object obj = bundle.get(str);
            // A nested Bundle is wrapped in a one-element array so it goes back through
            // formatArray into formatBundle; Object[] and ArrayList values are formatted element
            // by element.
            sb.append(obj instanceof Bundle ? formatArray(new Object[]{obj}) : obj instanceof Object[] ? formatArray((Object[]) obj) : obj instanceof ArrayList ? formatArray(((ArrayList) obj).toArray()) : String.valueOf(obj));
        }
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }

    public final String formatEvent(RequestRecord requestRecord) {
        if (!this.logger.isDebugLoggable()) {
            return requestRecord.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(requestRecord.label);
        sb.append(StringDecoder.decode("", ""));
        sb.append(formatClassName(requestRecord.name));
        sb.append(StringDecoder.decode("", ""));
        EventParams2 eventParams2 = requestRecord.detail;
        // A null detail appends the text "null", since StringBuilder.append with a null String
        // does that.
        sb.append(eventParams2 == null ? null : !this.logger.isDebugLoggable() ? eventParams2.toString() : formatBundle(eventParams2.getBundle()));
        return sb.toString();
    }

    public final String formatClassName(String str) {
        if (str == null) {
            return null;
        }
        if (!this.logger.isDebugLoggable()) {
            return str;
        }
        // Class names are looked up in keysSecondary and replaced by the matching keysPrimary
        // entry.
        return cachedLookup(str, StringTables.keysSecondary, StringTables.keysPrimary, classNameCache);
    }

    public final String formatMemberName(String str) {
        if (str == null) {
            return null;
        }
        if (!this.logger.isDebugLoggable()) {
            return str;
        }
        return cachedLookup(str, ConfigStrings.SECONDARY_KEYS, ConfigStrings.PRIMARY_KEYS, memberNameCache);
    }

    public final String formatFieldName(String str) {
        if (str == null) {
            return null;
        }
        if (!this.logger.isDebugLoggable()) {
            return str;
        }
        // Names with this prefix are wrapped in fixed text instead of being looked up in the
        // tables.
        if (str.startsWith(StringDecoder.decode("", ""))) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(str);
            sb.append(StringDecoder.decode("", ""));
            return sb.toString();
        }
        return cachedLookup(str, EncodedStrings.secondStrings, EncodedStrings.firstStrings, fieldNameCache);
    }
}
