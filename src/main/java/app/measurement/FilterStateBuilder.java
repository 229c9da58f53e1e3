/*
 * Collects the evaluation state of one filter for one app and turns it into a ConfigMessage3.
 * Results arrive through applyResult, which records boolean outcomes in two BitSets keyed by the
 * evaluator's type, plus the latest timestamp per type and a list of timestamps per type, all
 * converted from milliseconds to seconds. buildFilterProto packs the flags, timestamps and sorted
 * timestamp lists into a ProtoList set as the primary config, alongside the id, the enabled flag
 * and any earlier proto kept as secondary config. A builder starts either empty and enabled, or
 * restored from stored state and disabled.
 */
package app.measurement;

import app.collection.ParamMap;
import app.collection.ParamMapImpl;
import app.expr.ConfigMessage3;
import app.expr.LazyConfig;
import app.expr.MessageBuilder;
import app.expr.ProtoList;
import app.expr.RepeatedMessage;
import app.expr.SettingsMessage;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterStateBuilder {
    public String appId;
    public boolean enabled;
    public ProtoList filterProto;
    public BitSet setFlags;
    public BitSet valueFlags;
    public Map timestamps;
    /**
     * Per type, a list of timestamps in seconds; the restoring constructor seeds each type with a
     * one-element list.
     */
    public ParamMapImpl timestampLists;
    public final UploadBatchBuilder owner;

    public FilterStateBuilder(UploadBatchBuilder owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.enabled = true;
        this.setFlags = new BitSet();
        this.valueFlags = new BitSet();
        this.timestamps = new ParamMapImpl();
        this.timestampLists = new ParamMapImpl();
    }

    /**
     * Rebuilds state from stored values: the given BitSets and timestamp map are kept as passed,
     * not copied, and each entry of latestValues becomes a one-element list.
     */
    public FilterStateBuilder(UploadBatchBuilder owner, String appId, ProtoList filterProto, BitSet setFlags, BitSet valueFlags, Map timestamps, Map latestValues) {
        this.owner = owner;
        this.appId = appId;
        this.setFlags = setFlags;
        this.valueFlags = valueFlags;
        this.timestamps = timestamps;
        this.timestampLists = new ParamMapImpl();
        Iterator keyIterator = latestValues.keySet().iterator();

        while(keyIterator.hasNext()) {
            Integer key = (Integer)keyIterator.next();
            ArrayList values = new ArrayList();
            values.add((Long)latestValues.get(key));
            this.timestampLists.put(key, values);
        }

        // A restored builder is marked disabled, while the fresh builder above starts enabled.
        this.enabled = false;
        this.filterProto = filterProto;
    }

    public final ConfigMessage3 buildFilterProto(int filterId) {
        MessageBuilder filter = ConfigMessage3.newBuilder();
        // Each setter is preceded by ensureMutable on the builder that owns the instance being
        // changed.
        filter.ensureMutable();
        ConfigMessage3.setVersionCode((ConfigMessage3)filter.instance, filterId);
        boolean enabled = this.enabled;
        filter.ensureMutable();
        ConfigMessage3.setEnabled((ConfigMessage3)filter.instance, enabled);
        ProtoList protoList = this.filterProto;
        if(protoList != null) {
            filter.ensureMutable();
            ConfigMessage3.setSecondaryConfig((ConfigMessage3)filter.instance, protoList);
        }

        MessageBuilder listBuilder = ProtoList.newBuilder();
        // setFlags fill the secondary types and valueFlags the primary types, each converted by
        // ProtoParser.toLongList.
        List secondaryTypes = ProtoParser.toLongList(this.setFlags);
        listBuilder.ensureMutable();
        ProtoList.addAllSecondaryTypes((ProtoList)listBuilder.instance, secondaryTypes);
        List primaryTypes = ProtoParser.toLongList(this.valueFlags);
        listBuilder.ensureMutable();
        ProtoList.addAllPrimaryTypes((ProtoList)listBuilder.instance, primaryTypes);
        List messageList = null;
        if(this.timestamps != null) {
            messageList = new ArrayList(this.timestamps.size());
            Iterator keyIterator = this.timestamps.keySet().iterator();

            while(keyIterator.hasNext()) {
                int version = (Integer)keyIterator.next();
                Long time = (Long)this.timestamps.get(version);
                // Entries with a null timestamp are skipped, so each SettingsMessage pairs a
                // version with a real time.
                if(time != null) {
                    MessageBuilder settings = SettingsMessage.newBuilder();
                    settings.ensureMutable();
                    SettingsMessage.setVersion((SettingsMessage)settings.instance, version);
                    long longTime = time;
                    settings.ensureMutable();
                    SettingsMessage.setTimestamp((SettingsMessage)settings.instance, longTime);
                    messageList.add((SettingsMessage)settings.buildPartial());
                }
            }
        }

        if(messageList != null) {
            listBuilder.ensureMutable();
            ProtoList.addAllItems((ProtoList)listBuilder.instance, messageList);
        }

        ParamMap lists = this.timestampLists;

        if(lists == null) {
            // A null list map yields an empty entry list; the addAllEntries call below runs either
            // way.
            messageList = Collections.emptyList();
        } else {
            List entryList = new ArrayList(lists.size());
            Iterator entryIterator = this.timestampLists.keySet().iterator();

            while(entryIterator.hasNext()) {
                Integer key = (Integer)entryIterator.next();
                MessageBuilder entry = RepeatedMessage.newBuilder();
                int value = key;
                entry.ensureMutable();
                RepeatedMessage.setValue((RepeatedMessage)entry.instance, value);
                List values = (List)this.timestampLists.getOrDefault(key, null);
                if(values != null) {
                    // Sorting happens in place on the stored list, so the builder's own lists stay
                    // sorted after the call; for example, [7, 3, 5] is written and kept as [3, 5,
                    // 7].
                    Collections.sort(values);
                    entry.ensureMutable();
                    RepeatedMessage.addAllElements((RepeatedMessage)entry.instance, values);
                }

                RepeatedMessage built = (RepeatedMessage)entry.buildPartial();
                entryList.add(built);
            }

            messageList = entryList;
        }

        listBuilder.ensureMutable();
        ProtoList.addAllEntries((ProtoList)listBuilder.instance, messageList);

        filter.ensureMutable();
        ConfigMessage3.setPrimaryConfig((ConfigMessage3)filter.instance, (ProtoList)listBuilder.buildPartial());

        return (ConfigMessage3)filter.buildPartial();
    }

    /**
     * Folds one evaluator's cached results into the state under the index returned by getType;
     * each cached field that is null is skipped.
     */
    public final void applyResult(ConditionEvaluator evaluator) {
        int type = evaluator.getType();
        Object current = evaluator.cachedBoolean;
        if(current != null) {
            this.valueFlags.set(type, ((Boolean)current).booleanValue());
        }

        current = evaluator.cachedNumeric;
        if(current != null) {
            this.setFlags.set(type, ((Boolean)current).booleanValue());
        }

        if(evaluator.cachedLong != null) {
            current = (Long)this.timestamps.get(Integer.valueOf(type));
            // Integer division truncates: 1705999 ms becomes 1705 s, which replaces a stored 1700
            // but not a stored 1705.
            long seconds = evaluator.cachedLong / 1000L;
            // Keep only the latest timestamp, in seconds
            if(current == null || seconds > (Long)current) {
                this.timestamps.put(Integer.valueOf(type), Long.valueOf(seconds));
            }
        }

        if(evaluator.cachedLongValue != null) {
            current = (List)this.timestampLists.getOrDefault(Integer.valueOf(type), null);
            if(current == null) {
                current = new ArrayList();
                this.timestampLists.put(Integer.valueOf(type), current);
            }

            // A required evaluator empties the list before the new time is added, so only its
            // latest time remains.
            if(evaluator.isRequired()) {
                ((List)current).clear();
            }

            LazyConfig.init();
            // With uniqueFilterTimestamps on, a negated evaluator also empties the list first.
            if(this.owner.manager.measurementHelper.getBooleanFlag(this.appId, ConfigRegistry.uniqueFilterTimestamps)) {
                if(evaluator.isNegated()) {
                    ((List)current).clear();
                }
            }

            LazyConfig.init();
            // Under the same flag, a time already present is not added again. With [5] stored,
            // 5400 ms gives 5 and the list stays [5], whereas with the flag off it grows to [5,
            // 5].
            if(this.owner.manager.measurementHelper.getBooleanFlag(this.appId, ConfigRegistry.uniqueFilterTimestamps)) {
                Long timestampSeconds = evaluator.cachedLongValue / 1000L;
                if(!((List)current).contains(timestampSeconds)) {
                    ((List)current).add(timestampSeconds);
                }
            } else {
                ((List)current).add(Long.valueOf(evaluator.cachedLongValue / 1000L));
            }
        }

    }
}
