/*
 * Generated message class that holds consent-related settings: version, name and detail strings,
 * an enabled flag, flags, a timestamp and several repeated lists. One default instance is built in
 * the static block and registered with GeneratedMessage. dynamicMethod answers the runtime's
 * requests for metadata, new instances, builders and that default instance. The lists start as the
 * shared empty list and are replaced by a mutable copy before the first write.
 */
package app.expr;

import app.text.StringDecoder;
import java.util.List;

public final class ConsentSettings extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ConsentSettings defaultInstance;
    /**
     * Presence bits: bit 1 marks name as set and bit 2 marks version, read by hasName and
     * hasVersion.
     */
    private int bitField;
    private boolean enabled;
    private ProtoList2 entries = ObjectArrayList.EMPTY_LIST;
    private int flags;
    private long timestamp;
    private String version = "";
    private String name = "";
    private String detail = "";
    private ProtoList2 items = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 pendingItems = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 options = ObjectArrayList.EMPTY_LIST;
    private ProtoList2 extras = ObjectArrayList.EMPTY_LIST;

    // Operation codes: 0 init flag, 2 schema info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int i) {
        // The switch works on i - 1, so an argument of 4 lands in case 3 and yields a fresh
        // ConsentSettings, and 6 yields the default instance; unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema info bundles the default instance, a descriptor string and an object
                // array that names the message classes of nested and repeated fields.
                return new ProtoMessageInfo(defaultInstance, StringDecoder.decode("", ""), new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppInfo.class, StringDecoder.decode("", ""), ConfigMessage2.class, StringDecoder.decode("", ""), EventBatch.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), EmptyMessage.class, StringDecoder.decode("", ""), NestedMessage.class, StringDecoder.decode("", "")});
            case 3:
                return new ConsentSettings();
            case 4:
                return new DefaultSettings(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final String getVersion() {
        return version;

    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Each stored entry is expected to be a ConfigMessage2; the element is cast on read.
     */
    public final ConfigMessage2 getEntry(int i) {
        return (ConfigMessage2) entries.get(i);

    }

    public final String getName() {
        return name;
    }

    public final boolean hasName() {
        return (bitField & 1) != 0;
    }

    public final boolean hasVersion() {
        return (bitField & 2) != 0;
    }

    /**
     * Returns the stored list object itself rather than a copy.
     */
    public final List getOptions() {
        return options;
    }

    /**
     * Builders come from the registered default instance's createBuilder and are cast to
     * DefaultSettings.
     */
    public static DefaultSettings newBuilder() {
        return (DefaultSettings) defaultInstance.createBuilder();

    }

    public final int getOptionsCount() {
        return options.size();
    }

    public final List getExtras() {
        return extras;
    }

    public final List getItems() {
        return items;
    }

    public final List getPendingItems() {
        return pendingItems;
    }

    /**
     * Points the field back at the shared empty list instead of clearing the existing one, so a
     * list fetched earlier keeps its contents.
     */
    public static void clearPendingItems(ConsentSettings settings) {
        settings.pendingItems = ObjectArrayList.EMPTY_LIST;
    }

    /**
     * Copy-on-write: an immutable list, such as the initial shared empty one, is first replaced by
     * a mutable copy, so the shared instance is never written to.
     */
    public static void setEntry(ConsentSettings settings, int index, ConfigMessage2 entry) {
        ProtoList2 currentEntries = settings.entries;
        if (!currentEntries.isMutable()) {
            settings.entries = GeneratedMessage.mutableCopy(currentEntries);
        }
        settings.entries.set(index, entry);
    }

    static {
        // The instance is assigned before it is registered, so the runtime can look it up by class
        // from then on.
        ConsentSettings instance = new ConsentSettings();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ConsentSettings.class, instance);
    }

    public static ConsentSettings getDefaultInstance() {
        return defaultInstance;
    }

    public static ConsentSettings getInstance() {
        return defaultInstance;
    }
}
