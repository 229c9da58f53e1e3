/*
 * Converts analytics event data between protobuf messages, Android Bundles and plain maps, packs
 * bit sets into lists of 64-bit words, and renders request and rule messages as indented text for
 * logging. Static helpers work directly on message builders, while instance methods reach the
 * inherited manager for the logger, feature flags, clock, thread checks and the name formatter.
 * All text renderers share appendIndent, appendField and appendEntries, so each nesting level adds
 * two spaces and any null field produces no line. The remaining methods cover gzip compression,
 * digest hashing, Parcel decoding and an elapsed-interval check.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.base.Preconditions;
import app.expr.AbstractBuilder;
import app.expr.ConfigMessage3;
import app.expr.CoreMessage;
import app.expr.DefaultOptions;
import app.expr.EventBundleData;
import app.expr.ApiKey;
import app.expr.EventParam;
import app.expr.EventParamBuilder;
import app.expr.EventParamsBuilder;
import app.expr.EventProto;
import app.expr.InvalidProtocolException;
import app.expr.ItemListBuilder;
import app.expr.ListMessage;
import app.expr.MessageBuilder;
import app.expr.MessageLite;
import app.expr.NumberMatcher;
import app.expr.ProtoList;
import app.expr.ProviderLoader;
import app.expr.RecordBuilder;
import app.expr.RegistryHolder;
import app.expr.RepeatedMessage;
import app.expr.RuleCondition;
import app.expr.SettingsMessage;
import app.expr.SharedSource;
import app.parcel.ParcelReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * Instance methods use the manager field inherited from TrackedHelper, so an instance must be
 * built with its processor before they are called; onInitialize needs no setup.
 */
public final class ProtoParser extends TrackedHelper {
    /**
     * The null check runs first, so a null name returns false instead of throwing from matches; a
     * name must also fit the decoded pattern and be at most 310 characters long.
     */
    public static boolean isValidName(String name) {
        return name != null
                && name.matches(StringTable.StringDecoder.decode("", ""))
                && name.length() <= 310;
    }

    public ProtoParser(EventProcessor dbContext) {
        super(dbContext);
    }

    @Override
    public final void onInitialize() {
    }

    /**
     * Merges the serialized bytes into the given builder and returns that same builder, so the
     * caller casts the result back to its own message type. A null builder fails in
     * requireNonNull, and a builder that is not a MessageBuilder fails the cast.
     */
    public static MessageLite parseFrom(MessageLite builder, byte[] data) throws InvalidProtocolException {
        RegistryHolder registry = RegistryHolder.instance;
        // The first read takes no lock, so once the registry exists, later calls skip
        // synchronization entirely.
        if (registry == null) {
            // Create the shared registry only once, under the class lock
            synchronized (RegistryHolder.class) {
                // Reads the field again under the lock, because another thread may have stored a
                // registry between the first check and acquiring the lock.
                registry = RegistryHolder.instance;
                if (registry == null) {
                    registry = ProviderLoader.load();
                    RegistryHolder.instance = registry;
                }
            }
        }
        // A loaded registry is handed to mergeFrom so the parse can resolve what the registry
        // provides.
        if (registry != null) {
            MessageBuilder messageBuilder = (MessageBuilder) Objects.requireNonNull((AbstractBuilder) builder);
            messageBuilder.mergeFrom(data, data.length, registry);
            return messageBuilder;
        }
        // Reached only when ProviderLoader.load returned null; RegistryHolder.instance then stays
        // null, so the next call attempts the load again.
        MessageBuilder messageBuilder = (MessageBuilder) Objects.requireNonNull((AbstractBuilder) builder);
        messageBuilder.mergeFrom(data, data.length, RegistryHolder.EMPTY);
        return messageBuilder;
    }

    /**
     * Packs the bit set into 64-bit words, bit k going to word k / 64 at position k % 64. The word
     * count is ceil(length / 64), and BitSet.length is the highest set bit plus one, so the list
     * never ends in an all-zero word. For example, bits {0, 65} give length 66, two words, [1, 2];
     * an empty set gives an empty list.
     */
    public static List toLongList(BitSet bits) {
        int length = (bits.length() + 63) / 64;
        ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            long value = 0;
            // The bound on bits.length() stops the last, partial word at the final set bit.
            for (int bit = 0; bit < 64 && (i * 64) + bit < bits.length(); bit++) {
                if (bits.get((i * 64) + bit)) {
                    // The shift uses a long literal because an int shift would wrap after 32
                    // positions and put high bits in the wrong place.
                    value |= 1L << bit;
                }
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Inverse of toLongList: index 65 reads word 1 at bit 1. An index past the last stored word
     * reads as false instead of failing in List.get.
     */
    public static boolean getBit(List data, int index) {
        if (index >= data.size() * 64) {
            return false;
        }
        return ((1L << (index % 64)) & ((Long) data.get(index / 64)).longValue()) != 0;
    }

    /**
     * Sets a named param on the builder, replacing the first param with that name in place or
     * appending a new one when none matches. Only a Long value is written into the param; for any
     * other type the stored param carries just the name.
     */
    public static final void putValue(ItemListBuilder builder, String key, Object value) {
        int i;
        List items = builder.getItemsList();
        int i2 = 0;
        // Linear scan for the first item whose name equals key; i ends as -1 when there is no
        // match.
        while (true) {
            if (i2 >= items.size()) {
                i = -1;
                break;
            } else if (key.equals(((EventParam) items.get(i2)).getName())) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        EventParamBuilder param = EventParam.newBuilder();
        param.setName(key);
        if (value instanceof Long) {
            param.setLongValue(((Long) value).longValue());
        }
        // Replacing at index i keeps the existing item order; ensureMutable runs before the
        // builder's instance is written.
        if (i >= 0) {
            builder.ensureMutable();
            EventBundleData.setItem((EventBundleData) builder.instance, i, (EventParam) param.build());
        } else {
            builder.mergeItem(param);
        }
    }

    /**
     * Data must be non-null; the result is true when either gmpAppId or parameters is a non-empty
     * string, since TextUtils.isEmpty treats both null and "" as empty.
     */
    public static final boolean isUsable(RequestRecord parcel, ConditionalUserProperty data) {
        Preconditions.checkNotNull(data);
        return !TextUtils.isEmpty(data.gmpAppId) || !TextUtils.isEmpty(data.parameters);
    }

    /**
     * Returns the first param whose name equals the given name, or null when the bundle has none.
     */
    public static final EventParam findEntry(EventBundleData bundle, String name) {
        Iterator it = bundle.getParamsList().iterator();
        while (it.hasNext()) {
            EventParam entry = (EventParam) it.next();
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Picks the first value kind present, in the order string, long, double, nested params, and
     * returns null when the key is absent or no kind is set. Nested params become a Bundle array:
     * each child param turns into one Bundle built from its own string, long and double
     * sub-params.
     */
    public static final Object getValue(EventBundleData bundle, String key) {
        EventParam entry = findEntry(bundle, key);
        if (entry != null) {
            if (entry.hasStringValue()) {
                return entry.getStringValue();
            }
            if (entry.hasLongValue()) {
                return Long.valueOf(entry.getLongValue());
            }
            if (entry.hasDoubleValue()) {
                return Double.valueOf(entry.getDoubleValue());
            }
            // Sub-params that carry none of the three scalar kinds are not copied into the child
            // Bundle.
            if (entry.getParamsCount() > 0) {
                List<EventParam> params = entry.getParamsList();
                ArrayList arrayList = new ArrayList();
                for (EventParam bundleEntry : params) {
                    if (bundleEntry != null) {
                        Bundle entryBundle = new Bundle();
                        for (EventParam subEntry : bundleEntry.getParamsList()) {
                            if (subEntry.hasStringValue()) {
                                entryBundle.putString(subEntry.getName(), subEntry.getStringValue());
                            } else if (subEntry.hasLongValue()) {
                                entryBundle.putLong(subEntry.getName(), subEntry.getLongValue());
                            } else if (subEntry.hasDoubleValue()) {
                                entryBundle.putDouble(subEntry.getName(), subEntry.getDoubleValue());
                            }
                        }
                        // Empty child bundles are dropped, so the array can be shorter than the
                        // param list; three children where one holds only nested params give an
                        // array of two.
                        if (!entryBundle.isEmpty()) {
                            arrayList.add(entryBundle);
                        }
                    }
                }
                return (Bundle[]) arrayList.toArray(new Bundle[arrayList.size()]);
            }
        }
        return null;
    }

    /**
     * Concatenates up to three decoded fragments in a fixed order; with all three false the result
     * is empty, and formatEvent then leaves out its flags line.
     */
    public static final String joinFlags(boolean z, boolean z2, boolean z3) {
        StringBuilder sb = new StringBuilder();
        if (z) {
            sb.append(StringTable.StringDecoder.decode("", ""));
        }
        if (z2) {
            sb.append(StringTable.StringDecoder.decode("", ""));
        }
        if (z3) {
            sb.append(StringTable.StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    /**
     * A null value writes nothing, which is how every renderer leaves out absent optional fields.
     * The field line is indented one level deeper than i, so i = 1 gives four spaces, followed by
     * the name, a separator, the value and a newline.
     */
    public static final void appendField(StringBuilder sb, int i, String str, Object obj) {
        if (obj == null) {
            return;
        }
        appendIndent(sb, i + 1);
        sb.append(str);
        sb.append(StringTable.StringDecoder.decode("", ""));
        sb.append(obj);
        sb.append('\n');
    }

    /**
     * Writes the header at the given indent, the fields one level deeper through appendField, and
     * the closing text back at the given indent. Match type codes 1 to 4 each map to their own
     * label, and any other code maps to the default label.
     */
    public static final void appendRecord(StringBuilder builder, int indent, String name, NumberMatcher numberMatcher) {
        if (numberMatcher == null) {
            return;
        }
        appendIndent(builder, indent);
        builder.append(name);
        builder.append(StringTable.StringDecoder.decode("", ""));
        if (numberMatcher.hasMatchType()) {
            String str;
            switch (numberMatcher.getMatchType()) {
                case 1:
                    str = StringTable.StringDecoder.decode("", "");
                    break;
                case 2:
                    str = StringTable.StringDecoder.decode("", "");
                    break;
                case 3:
                    str = StringTable.StringDecoder.decode("", "");
                    break;
                case 4:
                    str = StringTable.StringDecoder.decode("", "");
                    break;
                default:
                    str = StringTable.StringDecoder.decode("", "");
                    break;
            }
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), str);
        }
        if (numberMatcher.hasValue()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), numberMatcher.getValue());
        }
        if (numberMatcher.hasSecondValue()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), numberMatcher.getSecondValue());
        }
        if (numberMatcher.hasComparisonValue()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), numberMatcher.getComparisonValue());
        }
        if (numberMatcher.hasConfig()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), numberMatcher.getConfig());
        }
        appendIndent(builder, indent);
        builder.append(StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Uses fixed depths, the header at 3 and the lists at 4, which fits its caller formatRequest,
     * where config entries sit at depth 2. Each of the four sections is written only when its size
     * or value is non-zero, so an all-empty distribution prints just the header and the closing
     * line.
     */
    public static final void appendDistribution(StringBuilder builder, String label, ProtoList distribution) {
        if (distribution == null) {
            return;
        }
        appendIndent(builder, 3);
        builder.append(label);
        builder.append(StringTable.StringDecoder.decode("", ""));
        if (distribution.getSecondaryTypesValue() != 0) {
            appendIndent(builder, 4);
            builder.append(StringTable.StringDecoder.decode("", ""));
            int i = 0;
            // The counter i puts the separator before every element except the first, so three
            // values come out as a, sep, b, sep, c.
            for (Long num : distribution.getSecondaryTypesList()) {
                long j = num.longValue();
                // Separator goes before every element except the first
                if (i != 0) {
                    builder.append(StringTable.StringDecoder.decode("", ""));
                }
                builder.append(j);
                i++;
            }
            builder.append('\n');
        }
        if (distribution.getPrimaryTypesValue() != 0) {
            appendIndent(builder, 4);
            builder.append(StringTable.StringDecoder.decode("", ""));
            int i = 0;
            for (Long num : distribution.getPrimaryTypesList()) {
                long j = num.longValue();
                if (i != 0) {
                    builder.append(StringTable.StringDecoder.decode("", ""));
                }
                builder.append(j);
                i++;
            }
            builder.append('\n');
        }
        if (distribution.getItemsCount() != 0) {
            appendIndent(builder, 4);
            builder.append(StringTable.StringDecoder.decode("", ""));
            int i = 0;
            // Each item is written as a version and timestamp pair; a missing part is passed as
            // null, which StringBuilder.append prints as the text null.
            for (SettingsMessage entry : distribution.getItemsList()) {
                if (i != 0) {
                    builder.append(StringTable.StringDecoder.decode("", ""));
                }
                builder.append(entry.hasVersion() ? Integer.valueOf(entry.getVersion()) : null);
                builder.append(StringTable.StringDecoder.decode("", ""));
                builder.append(entry.hasTimestamp() ? Long.valueOf(entry.getTimestamp()) : null);
                i++;
            }
            builder.append(StringTable.StringDecoder.decode("", ""));
        }
        if (distribution.getEntriesCount() != 0) {
            appendIndent(builder, 4);
            builder.append(StringTable.StringDecoder.decode("", ""));
            int i = 0;
            // Each entry writes its value followed by its element list; the inner loop keeps its
            // own counter i2, so separators within an entry restart for each entry.
            for (RepeatedMessage entry : distribution.getEntriesList()) {
                if (i != 0) {
                    builder.append(StringTable.StringDecoder.decode("", ""));
                }
                builder.append(entry.hasValue() ? Integer.valueOf(entry.getValue()) : null);
                builder.append(StringTable.StringDecoder.decode("", ""));
                int i2 = 0;
                for (Long num : entry.getElementList()) {
                    long j = num.longValue();
                    if (i2 != 0) {
                        builder.append(StringTable.StringDecoder.decode("", ""));
                    }
                    builder.append(j);
                    i2++;
                }
                builder.append(StringTable.StringDecoder.decode("", ""));
                i++;
            }
            builder.append(StringTable.StringDecoder.decode("", ""));
        }
        appendIndent(builder, 3);
        builder.append(StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Reads the builder's current instance without building it, compares names against each event
     * in order, and returns the first matching index or -1.
     */
    public static int indexOfName(RecordBuilder builder, String str) {
        for (int i = 0; i < ((EventProto) builder.instance).getEventCount(); i++) {
            if (str.equals(((EventProto) builder.instance).getEvent(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds an EventBundleData whose timestamp comes from params.previousTimestamp, with one
     * param per key in the wrapped bundle, in that bundle's key iteration order. Each value is
     * converted by setProtoValue; a null value is rejected by checkNotNull before conversion.
     */
    public final EventBundleData toProto(EventParams params) {
        ItemListBuilder newBuilder = EventBundleData.newBuilder();
        newBuilder.ensureMutable();
        EventBundleData.setTimestamp((EventBundleData) newBuilder.instance, params.previousTimestamp);
        Iterator it = params.params.bundle.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            EventParamBuilder newBuilder2 = EventParam.newBuilder();
            newBuilder2.setName(str);
            Object value = params.params.getValue(str);
            Preconditions.checkNotNull(value);
            setProtoValue(newBuilder2, value);
            newBuilder.mergeItem(newBuilder2);
        }
        return (EventBundleData) newBuilder.build();
    }

    /**
     * Renders every non-null event in the request: its scalar fields at depth 1, then its params,
     * configs and bundles as blocks at depth 2, each block closed at the same depth. Fields
     * guarded by a has check are printed only when set; the unguarded ones are always passed, and
     * appendField drops them only when they are null.
     */
    public final String formatRequest(ListMessage request) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringTable.StringDecoder.decode("", ""));
        Iterator it = request.getItemsList().iterator();
        while (it.hasNext()) {
            EventProto event = (EventProto) it.next();
            if (event != null) {
                appendIndent(sb, 1);
                sb.append(StringTable.StringDecoder.decode("", ""));
                if (event.hasAppId()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getAppId());
                }
                SharedSource.flushAll();
                // The gmp app id line is printed only when the global polling flag is on, the
                // offline flag is on for this event's source, and the event actually carries the
                // field.
                if (manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.pollingFlag) && manager.measurementHelper.getBooleanFlag(event.getSource(), ConfigRegistry.offlineFlag) && event.hasGmpAppId()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getGmpAppId());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getEventName());
                if (event.hasTimestamp()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getTimestamp());
                }
                if (event.hasPreviousTimestamp()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getPreviousTimestamp());
                }
                if (event.hasDuration()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getDuration());
                }
                if (event.hasValue()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getValue());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getName());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getAppVersion());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getSource());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getPlatform());
                if (event.hasTarget()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getTarget());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getTitle());
                if (event.hasOwner()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getOwner());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getLocale());
                if (event.hasHost()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getHost());
                }
                if (event.hasVersion()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getVersion());
                }
                if (event.hasUser()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getUser());
                }
                if (event.hasSeed()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getSeed());
                }
                if (event.hasLimit()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getLimit());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getCategory());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getLabel());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getTag());
                if (event.hasDeadline()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getDeadline());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getTimeoutMs());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getPriority());
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getRegion());
                if (event.hasRetries()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getRetries());
                }
                if (event.hasSize()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getSize());
                }
                if (event.hasStart()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getStart());
                }
                appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getFormat());
                if (event.hasEnd()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getEnd());
                }
                if (event.hasExtras()) {
                    appendField(sb, 1, StringTable.StringDecoder.decode("", ""), event.getExtras());
                }
                // Each list is checked for null and each element is skipped when null, so a partly
                // filled event still renders.
                List<app.expr.EventParams> paramsList = event.getParamsList();
                if (paramsList != null) {
                    for (app.expr.EventParams entry : paramsList) {
                        if (entry != null) {
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                            // Missing optional fields are turned into null, so appendField omits
                            // them rather than printing default zeros.
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.hasTimestamp() ? Long.valueOf(entry.getTimestamp()) : null);
                            // Names are passed through the uploader's formatter before printing.
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), manager.uploader.formatClassName(entry.getName()));
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.getLabel());
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.hasDuration() ? Long.valueOf(entry.getDuration()) : null);
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.hasValue() ? Double.valueOf(entry.getValue()) : null);
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                        }
                    }
                }
                List<ConfigMessage3> configsList = event.getConfigsList();
                if (configsList != null) {
                    for (ConfigMessage3 entry : configsList) {
                        if (entry != null) {
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                            if (entry.hasVersionCode()) {
                                appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.getVersionCode());
                            }
                            if (entry.hasEnabled()) {
                                appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.isEnabled());
                            }
                            // The primary config is always handed over, and appendDistribution
                            // returns at once when it is null; the secondary config is handed over
                            // only when present.
                            appendDistribution(sb, StringTable.StringDecoder.decode("", ""), entry.getPrimaryConfig());
                            if (entry.hasSecondaryConfig()) {
                                appendDistribution(sb, StringTable.StringDecoder.decode("", ""), entry.getSecondaryConfig());
                            }
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                        }
                    }
                }
                List<EventBundleData> bundlesList = event.getBundlesList();
                if (bundlesList != null) {
                    for (EventBundleData entry : bundlesList) {
                        if (entry != null) {
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                            appendField(sb, 2, StringTable.StringDecoder.decode("", ""), manager.uploader.formatMemberName(entry.getName()));
                            if (entry.hasStringValue()) {
                                appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.getStringValue());
                            }
                            if (entry.hasLongValue()) {
                                appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.getLongValue());
                            }
                            if (entry.hasDoubleValue()) {
                                appendField(sb, 2, StringTable.StringDecoder.decode("", ""), entry.getDoubleValue());
                            }
                            // Nested params are rendered recursively by appendEntries, one level
                            // deeper than this bundle's fields.
                            if (entry.getParamsCount() != 0) {
                                appendEntries(sb, 2, entry.getParamsList());
                            }
                            appendIndent(sb, 2);
                            sb.append(StringTable.StringDecoder.decode("", ""));
                        }
                    }
                }
                appendIndent(sb, 1);
                sb.append(StringTable.StringDecoder.decode("", ""));
            }
        }
        return com.applovin.exoplayer2.e.g.s_2.b("", "", sb);
    }

    /**
     * Renders a filter definition: optional id, formatted name, the joined flag text when any flag
     * is set, and then its rule condition block at depth 1.
     */
    public final String formatEvent(DefaultOptions event) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringTable.StringDecoder.decode("", ""));
        if (event.hasId()) {
            appendField(sb, 0, StringTable.StringDecoder.decode("", ""), Integer.valueOf(event.getId()));
        }
        appendField(sb, 0, StringTable.StringDecoder.decode("", ""), manager.uploader.formatClassName(event.getName()));
        String joinFlags = joinFlags(event.isFlagOne(), event.isFlagTwo(), event.isFlagThree());
        if (!joinFlags.isEmpty()) {
            appendField(sb, 0, StringTable.StringDecoder.decode("", ""), joinFlags);
        }
        appendParams(sb, 1, event.getRuleCondition());
        return com.applovin.exoplayer2.e.g.s_2.b("", "", sb);
    }

    /**
     * Clears the listed bit indices in a copy of the word list, so the input list is left
     * untouched. Negative indices and indices past the last word are logged as warnings and
     * skipped. For example, values [5, 4] with indices [2, 66] give word 0 = 5 & ~4 = 1 and word 1
     * = 4 & ~4 = 0, and trimming returns [1].
     */
    public final List removeBits(List values, List indices) {
        ArrayList result = new ArrayList(values);
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((Integer) it.next()).intValue();
            if (index < 0) {
                manager.getLogger().warnLogger.log(StringTable.StringDecoder.decode("", ""), Integer.valueOf(index));
            } else {
                int currentIndex = index / 64;
                if (currentIndex >= result.size()) {
                    manager.getLogger().warnLogger.log(StringTable.StringDecoder.decode("", ""), Integer.valueOf(index), Integer.valueOf(result.size()));
                } else {
                    // The shift uses a long literal so bit positions 32 to 63 are cleared in the
                    // right place.
                    result.set(currentIndex, (Long) result.get(currentIndex) & ~(1L << (index % 64)));
                }
            }
        }
        // Drop trailing words that became zero
        int size = result.size();
        // Walks back from the end while words are zero; if every word is zero, the result is an
        // empty list. The return value is a subList view of the copy.
        for (int i = result.size() - 1; i >= 0 && ((Long) result.get(i)).longValue() == 0; i--) {
            size--;
        }
        return result.subList(0, size);
    }

    /**
     * Copies non-null scalar values as they are. Parcelable arrays, ArrayLists and Bundles become
     * a list of maps only when z is true; otherwise those keys are dropped. Nested bundles are
     * converted with z false, so only one level of nesting survives, and elements that are not
     * Bundles are ignored. A single Bundle value becomes a one-element list.
     */
    public final Map toMap(Bundle bundle, boolean z) {
        HashMap map = new HashMap();
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if ((obj instanceof Parcelable[]) || (obj instanceof ArrayList) || (obj instanceof Bundle)) {
                if (z) {
                    ArrayList arrayList = new ArrayList();
                    if (obj instanceof Parcelable[]) {
                        for (Parcelable parcelable : (Parcelable[]) obj) {
                            if (parcelable instanceof Bundle) {
                                arrayList.add(toMap((Bundle) parcelable, false));
                            }
                        }
                    } else if (obj instanceof ArrayList) {
                        ArrayList arrayList2 = (ArrayList) obj;
                        int size = arrayList2.size();
                        for (int i = 0; i < size; i++) {
                            Object obj2 = arrayList2.get(i);
                            if (obj2 instanceof Bundle) {
                                arrayList.add(toMap((Bundle) obj2, false));
                            }
                        }
                    } else if (obj instanceof Bundle) {
                        arrayList.add(toMap((Bundle) obj, false));
                    }
                    map.put(str, arrayList);
                }
            } else if (obj != null) {
                map.put(str, obj);
            }
        }
        return map;
    }

    /**
     * Clears all four value kinds first, so after the call the param holds at most the one kind
     * matching obj. A Bundle array becomes nested params: each non-null bundle turns into one
     * child holding its Long, String and Double entries. Any other type is logged as an error and
     * leaves the param with no value.
     */
    public final void setProtoValue(EventParamBuilder builder, Object obj) {
        builder.ensureMutable();
        EventParam.clearStringValue((EventParam) builder.instance);
        builder.ensureMutable();
        EventParam.clearLongValue((EventParam) builder.instance);
        builder.ensureMutable();
        EventParam.clearDoubleValue((EventParam) builder.instance);
        builder.ensureMutable();
        EventParam.clearParams((EventParam) builder.instance);
        if (obj instanceof String) {
            builder.setStringValue((String) obj);
        } else if (obj instanceof Long) {
            builder.setLongValue(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            builder.ensureMutable();
            EventParam.setDoubleValue((EventParam) builder.instance, ((Double) obj).doubleValue());
        } else if (obj instanceof Bundle[]) {
            Bundle[] bundleArr = (Bundle[]) obj;
            ArrayList paramsList = new ArrayList();
            int length = bundleArr.length;
            for (int i = 0; i < length; i++) {
                Bundle bundle = bundleArr[i];
                if (bundle != null) {
                    MessageBuilder params2 = EventParam.newBuilder();
                    for (String str : bundle.keySet()) {
                        EventParamBuilder paramBuilder = EventParam.newBuilder();
                        paramBuilder.setName(str);
                        Object obj2 = bundle.get(str);
                        if (obj2 instanceof Long) {
                            paramBuilder.setLongValue(((Long) obj2).longValue());
                        } else if (obj2 instanceof String) {
                            paramBuilder.setStringValue((String) obj2);
                        } else if (obj2 instanceof Double) {
                            paramBuilder.ensureMutable();
                            EventParam.setDoubleValue((EventParam) paramBuilder.instance, ((Double) obj2).doubleValue());
                        } else {
                            // Entries of other types are skipped here, before they reach
                            // addParams.
                            continue;
                        }
                        params2.ensureMutable();
                        EventParam.addParams((EventParam) params2.instance, (EventParam) paramBuilder.build());
                    }
                    // A bundle that yielded no supported entries adds no child; the count is read
                    // from the unbuilt instance.
                    if (((EventParam) params2.instance).getParamsCount() > 0) {
                        paramsList.add((EventParam) params2.build());
                    }
                }
            }
            builder.ensureMutable();
            EventParam.addAllParams((EventParam) builder.instance, paramsList);
        } else {
            manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""), obj);
        }
    }

    /**
     * Follows the same clear-then-set pattern for event params: a String goes to label, a Long to
     * duration, a Double to value, and any other type is logged with all three left cleared. A
     * null obj is rejected before anything is cleared.
     */
    public final void setProtoParam(EventParamsBuilder builder, Object obj) {
        Preconditions.checkNotNull(obj);
        builder.ensureMutable();
        app.expr.EventParams.clearLabel((app.expr.EventParams) builder.instance);
        builder.ensureMutable();
        app.expr.EventParams.clearDuration((app.expr.EventParams) builder.instance);
        builder.ensureMutable();
        app.expr.EventParams.clearValue((app.expr.EventParams) builder.instance);
        if (obj instanceof String) {
            builder.ensureMutable();
            app.expr.EventParams.setLabel((app.expr.EventParams) builder.instance, (String) obj);
        } else if (obj instanceof Long) {
            builder.setDuration(((Long) obj).longValue());
        } else if (obj instanceof Double) {
            builder.ensureMutable();
            app.expr.EventParams.setValue((app.expr.EventParams) builder.instance, ((Double) obj).doubleValue());
        } else {
            manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""), obj);
        }
    }

    /**
     * Returns true when lastTime is 0 or the interval is not positive. Otherwise it returns true
     * only when more than interval milliseconds separate now and lastTime, in either direction
     * because of Math.abs. For example, lastTime 1000 and interval 500 give false at now = 1400
     * and true at now = 1600. The clock reference must be set, but the time itself is read from
     * System.currentTimeMillis.
     */
    public final boolean isIntervalElapsed(long lastTime, long interval) {
        if (lastTime != 0 && interval > 0) {
            Objects.requireNonNull(manager.clock);
            if (Math.abs(System.currentTimeMillis() - lastTime) <= interval) {
                return false;
            }
        }
        return true;
    }

    /**
     * The gzip stream is closed before toByteArray, because closing writes the remaining
     * compressed data and trailer; reading earlier would yield a truncated archive. An IOException
     * is logged and then rethrown to the caller.
     */
    public final byte[] gzip(byte[] data) throws IOException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(data);
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""), e);
            throw e;
        }
    }

    /**
     * Writes each non-null param one level deeper than i, with its fields one level deeper again,
     * and recurses for nested params. For example, i = 2 puts entries at depth 3, fields at depth
     * 4 and nested entries at depth 4. Absent parts become null, so appendField omits them.
     */
    public final void appendEntries(StringBuilder sb, int i, List<EventParam> list) {
        if (list == null) {
            return;
        }
        int i2 = i + 1;
        for (EventParam bundleEntry : list) {
            if (bundleEntry != null) {
                appendIndent(sb, i2);
                sb.append(StringTable.StringDecoder.decode("", ""));
                appendField(sb, i2, StringTable.StringDecoder.decode("", ""), bundleEntry.hasName() ? manager.uploader.formatFieldName(bundleEntry.getName()) : null);
                appendField(sb, i2, StringTable.StringDecoder.decode("", ""), bundleEntry.hasStringValue() ? bundleEntry.getStringValue() : null);
                appendField(sb, i2, StringTable.StringDecoder.decode("", ""), bundleEntry.hasLongValue() ? Long.valueOf(bundleEntry.getLongValue()) : null);
                appendField(sb, i2, StringTable.StringDecoder.decode("", ""), bundleEntry.hasDoubleValue() ? Double.valueOf(bundleEntry.getDoubleValue()) : null);
                if (bundleEntry.getParamsCount() > 0) {
                    appendEntries(sb, i2, bundleEntry.getParamsList());
                }
                appendIndent(sb, i2);
                sb.append(StringTable.StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Renders a rule condition: name, formatted pattern, an optional string matcher block one
     * level deeper, and an optional number matcher through appendRecord, also one level deeper.
     */
    public final void appendParams(StringBuilder builder, int indent, RuleCondition condition) {
        if (condition == null) {
            return;
        }
        appendIndent(builder, indent);
        builder.append(StringTable.StringDecoder.decode("", ""));
        if (condition.hasName()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), condition.getName());
        }
        if (condition.hasPattern()) {
            appendField(builder, indent, StringTable.StringDecoder.decode("", ""), manager.uploader.formatFieldName(condition.getPattern()));
        }
        if (condition.hasStringMatcher()) {
            int nextIndent = indent + 1;
            CoreMessage matcher = condition.getStringMatcher();
            if (matcher != null) {
                appendIndent(builder, nextIndent);
                builder.append(StringTable.StringDecoder.decode("", ""));
                if (matcher.hasFirstField()) {
                    String matchLabel;
                    // Status codes 1 to 6 each select their own label, and any other value selects
                    // the default label.
                    switch (matcher.getStatusCode()) {
                        case 1:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        case 2:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        case 3:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        case 4:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        case 5:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        case 6:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                        default:
                            matchLabel = StringTable.StringDecoder.decode("", "");
                            break;
                    }
                    appendField(builder, nextIndent, StringTable.StringDecoder.decode("", ""), matchLabel);
                }
                if (matcher.hasSecondField()) {
                    appendField(builder, nextIndent, StringTable.StringDecoder.decode("", ""), matcher.getName());
                }
                if (matcher.hasThirdField()) {
                    appendField(builder, nextIndent, StringTable.StringDecoder.decode("", ""), matcher.getEnabled());
                }
                // Each item is written on its own line two levels below the matcher block, between
                // the list's opening and closing text.
                if (matcher.getItemCount() > 0) {
                    appendIndent(builder, nextIndent + 1);
                    builder.append(StringTable.StringDecoder.decode("", ""));
                    for (String str3 : matcher.getItems()) {
                        appendIndent(builder, nextIndent + 2);
                        builder.append(str3);
                        builder.append("\n");
                    }
                    builder.append(StringTable.StringDecoder.decode("", ""));
                }
                appendIndent(builder, nextIndent);
                builder.append(StringTable.StringDecoder.decode("", ""));
            }
        }
        if (condition.hasNumberMatcher()) {
            appendRecord(builder, indent + 1, StringTable.StringDecoder.decode("", ""), condition.getNumberMatcher());
        }
        appendIndent(builder, indent);
        builder.append(StringTable.StringDecoder.decode("", ""));
    }

    /**
     * Must run on the worker thread, which checkOnWorkerThread enforces. When no digest is
     * available it logs and returns 0; otherwise EventParamValidator.bytesToLong reduces the
     * digest of the bytes to a long.
     */
    public final long digestToLong(byte[] data) {
        manager.getUtils().checkOnWorkerThread();
        MessageDigest digest = EventParamValidator.getDigest();
        if (digest == null) {
            manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""));
            return 0;
        }
        return EventParamValidator.bytesToLong(digest.digest(data));
    }

    /**
     * Does the reverse of toMap. Null becomes a null string entry, and Long and Double keep their
     * types. An ArrayList of maps becomes a Parcelable array of bundles only when instance is
     * true, built with false, so only one level nests. Every other value is stored as its
     * toString, so an Integer 5 becomes the string "5", not a long.
     */
    public final Bundle toBundle(Map properties, boolean instance) {
        Bundle bundle = new Bundle();
        for (String str : (Set<String>) properties.keySet()) {
            Object obj = properties.get(str);
            if (obj == null) {
                bundle.putString(str, null);
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof ArrayList) {
                if (instance) {
                    List arrayList = (ArrayList) obj;
                    ArrayList arrayList2 = new ArrayList();
                    int size = arrayList.size();
                    // Each list element is cast to Map, so a list holding anything else throws
                    // ClassCastException here.
                    for (int i = 0; i < size; i++) {
                        arrayList2.add(toBundle((Map) arrayList.get(i), false));
                    }
                    bundle.putParcelableArray(str, (Parcelable[]) arrayList2.toArray(new Parcelable[0]));
                }
            } else {
                bundle.putString(str, obj.toString());
            }
        }
        return bundle;
    }

    /**
     * Returns null for null bytes or a ParseException, which is logged. The finally block recycles
     * the Parcel on every path, including a successful return.
     */
    public final Parcelable parseParcelable(byte[] data, Parcelable.Creator creator) {
        if (data == null) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        try {
            obtain.unmarshall(data, 0, data.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound to 0
            // before the creator reads.
            obtain.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(obtain);
        } catch (ParcelReader.ParseException unused) {
            manager.getLogger().errorLogger.log(StringTable.StringDecoder.decode("", ""));
            return null;
        } finally {
            obtain.recycle();
        }
    }

    /**
     * Builds a RequestRecord from the stored values, keeping one level of nested lists. The origin
     * string starts at a decoded default and is replaced by the matching bundle entry's text when
     * that entry exists and is non-null. The name is translated back through StringTables, and the
     * raw value is kept when no translation exists.
     */
    public final RequestRecord toEventData(ApiKey data) {
        Bundle bundle = toBundle(data.values, true);
        String str = StringTable.StringDecoder.decode("", "");
        if (bundle.containsKey(StringTable.StringDecoder.decode("", ""))) {
            Object obj = bundle.get(StringTable.StringDecoder.decode("", ""));
            if (obj != null) {
                str = obj.toString();
            }
        }
        String key = StringTables.translateBackward(data.stringValue);
        if (key == null) {
            key = data.stringValue;
        }
        return new RequestRecord(key, new EventParams2(bundle), str, data.count);
    }

    /**
     * Appends two spaces per level; zero or a negative level appends nothing.
     */
    public static final void appendIndent(StringBuilder builder, int index) {
        for (int i = 0; i < index; i++) {
            builder.append("  ");
        }
    }
}
