/*
 * Fluent builder over an EventProto message. Each mutator calls ensureMutable first, then hands
 * the inherited instance to a static EventProto method and returns this so calls can be chained;
 * readers such as getTitle or getItemCount go straight to the instance without ensureMutable.
 * Nested values arrive either as finished EventParams or as builders whose buildPartial result is
 * stored.
 */
package app.expr;

import android.os.Build;

import java.util.Collections;
import java.util.List;

import app.util.Util;

public final class RecordBuilder extends MessageBuilder implements UnknownFieldsHolder {
    /**
     * Begins from EventProto's shared default instance.
     */
    public RecordBuilder() {
        super(EventProto.getDefaultInstance());
    }

    /**
     * Scalar setters pass value straight through; any range rule is left to EventProto, none is
     * applied here.
     */
    public final RecordBuilder setTimestamp(long value) {
        // In every mutator ensureMutable runs before the EventProto call, and new mutators should
        // keep that order.
        ensureMutable();
        EventProto.setTimestamp((EventProto) instance, value);
        return this;
    }

    /**
     * Stores builder.buildPartial() as the item, so no completeness check is made; index names the
     * position in the items list to replace.
     */
    public final RecordBuilder setItem(int index, ItemListBuilder builder) {
        ensureMutable();
        EventProto.setItem((EventProto) instance, index, (EventBundleData) builder.buildPartial());
        return this;
    }

    /**
     * String setters likewise pass value through unchanged, with no null check in this class.
     */
    public final RecordBuilder setSource(String value) {
        ensureMutable();
        EventProto.setSource((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setTarget(String value) {
        ensureMutable();
        EventProto.setTarget((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setDuration(long value) {
        ensureMutable();
        EventProto.setDuration((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setTitle(String value) {
        ensureMutable();
        EventProto.setTitle((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setEnabled(boolean value) {
        ensureMutable();
        EventProto.setEnabled((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setOwner(String value) {
        ensureMutable();
        EventProto.setOwner((EventProto) instance, value);
        return this;
    }

    /**
     * The decode result is discarded; only clearSerial changes the message.
     */
    public final RecordBuilder clearSerial() {
        ensureMutable();
        Util.decode("", "");
        EventProto.clearSerial((EventProto) this.instance);
        return this;
    }

    public final RecordBuilder setCount(long value) {
        ensureMutable();
        EventProto.setCount((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setOffset(long value) {
        ensureMutable();
        EventProto.setOffset((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearItems() {
        ensureMutable();
        EventProto.clearItems((EventProto) instance);
        return this;
    }

    public final RecordBuilder setKey(String value) {
        ensureMutable();
        EventProto.setKey((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setKind(int value) {
        ensureMutable();
        EventProto.setKind((EventProto) instance, value);
        return this;
    }

    /**
     * Clears the whole extras list, the counterpart of addAllExtras.
     */
    public final RecordBuilder clearExtras() {
        ensureMutable();
        EventProto.clearExtras((EventProto) instance);
        return this;
    }

    public final RecordBuilder setPath(String value) {
        ensureMutable();
        EventProto.setPath((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setDelay(long value) {
        ensureMutable();
        EventProto.setDelay((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setPriority(int value) {
        ensureMutable();
        EventProto.setPriority((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setLimit(long value) {
        ensureMutable();
        EventProto.setLimit((EventProto) instance, value);
        return this;
    }

    /**
     * Clears the whole flags list, whereas removeFlag drops a single position.
     */
    public final RecordBuilder clearFlags() {
        ensureMutable();
        EventProto.clearFlags((EventProto) instance);
        return this;
    }

    /**
     * Replaces the entry at index with a finished EventParams, unlike setEntryBuilder, which
     * stores a partial build without an index.
     */
    public final RecordBuilder setEntry(int index, EventParams value) {
        ensureMutable();
        EventProto.setEntry((EventProto) instance, index, value);
        return this;
    }

    public final RecordBuilder setRegion(String value) {
        ensureMutable();
        EventProto.setRegion((EventProto) instance, value);
        return this;
    }

    /**
     * Returned as an unmodifiable view, so callers cannot change the items list except through
     * this builder's mutators.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((EventProto) instance).getItemsList());
    }

    public final List getExtrasList() {
        return Collections.unmodifiableList(((EventProto) instance).getExtrasList());
    }

    /**
     * Appends every element of values to the items list; the elements reach EventProto without any
     * check here.
     */
    public final RecordBuilder addAllItems(Iterable values) {
        ensureMutable();
        EventProto.addAllItems((EventProto) instance, values);
        return this;
    }

    /**
     * Appends to the flags list; flags can only be added, removed and cleared through this
     * builder, never read.
     */
    public final RecordBuilder addAllFlags(Iterable values) {
        ensureMutable();
        EventProto.addAllFlags((EventProto) instance, values);
        return this;
    }

    /**
     * Appends to the extras list that getExtrasList exposes read-only.
     */
    public final RecordBuilder addAllExtras(Iterable values) {
        ensureMutable();
        EventProto.addAllExtras((EventProto) instance, values);
        return this;
    }

    public final RecordBuilder removeItem(int index) {
        ensureMutable();
        EventProto.removeItem((EventProto) instance, index);
        return this;
    }

    /**
     * Stores a partial build of builder without an index, in contrast to setItem.
     */
    public final RecordBuilder setItemBuilder(ItemListBuilder builder) {
        ensureMutable();
        EventProto.setItemBuilder((EventProto) instance, (EventBundleData) builder.buildPartial());
        return this;
    }

    public final RecordBuilder removeFlag(int index) {
        ensureMutable();
        EventProto.removeFlag((EventProto) instance, index);
        return this;
    }

    /**
     * Goes through setEntryValue, the same call setEntryValue below makes with a finished
     * EventParams.
     */
    public final RecordBuilder setEntryBuilder(EventParamsBuilder builder) {
        ensureMutable();
        EventProto.setEntryValue((EventProto) instance, (EventParams) builder.buildPartial());
        return this;
    }

    public final RecordBuilder setName(String value) {
        ensureMutable();
        EventProto.setName((EventProto) instance, value);
        return this;
    }

    /**
     * Sets the single entry value from a finished EventParams, whereas setEntry targets one
     * indexed position.
     */
    public final RecordBuilder setEntryValue(EventParams value) {
        ensureMutable();
        EventProto.setEntryValue((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder setLocale(String value) {
        ensureMutable();
        EventProto.setLocale((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearCache() {
        ensureMutable();
        EventProto.clearCache((EventProto) instance);
        return this;
    }

    public final RecordBuilder setHost(String value) {
        ensureMutable();
        EventProto.setHost((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearCount() {
        ensureMutable();
        EventProto.clearCount((EventProto) instance);
        return this;
    }

    public final RecordBuilder setVersion(String value) {
        ensureMutable();
        EventProto.setVersion((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearOffset() {
        ensureMutable();
        EventProto.clearOffset((EventProto) instance);
        return this;
    }

    public final RecordBuilder setUser(String value) {
        ensureMutable();
        EventProto.setUser((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearLimit() {
        ensureMutable();
        EventProto.clearLimit((EventProto) instance);
        return this;
    }

    public final RecordBuilder setRetries(int value) {
        ensureMutable();
        EventProto.setRetries((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearEntries() {
        ensureMutable();
        EventProto.clearEntries((EventProto) instance);
        return this;
    }

    public final RecordBuilder clearKey() {
        ensureMutable();
        EventProto.clearKey((EventProto) instance);
        return this;
    }

    public final RecordBuilder setWidth(int value) {
        ensureMutable();
        EventProto.setWidth((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearSize() {
        ensureMutable();
        EventProto.clearSize((EventProto) instance);
        return this;
    }

    public final RecordBuilder setStart(long value) {
        ensureMutable();
        EventProto.setStart((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearPriority() {
        ensureMutable();
        EventProto.clearPriority((EventProto) instance);
        return this;
    }

    public final RecordBuilder setEnd(long value) {
        ensureMutable();
        EventProto.setEnd((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearRegion() {
        ensureMutable();
        EventProto.clearRegion((EventProto) instance);
        return this;
    }

    public final RecordBuilder setTag(String value) {
        ensureMutable();
        EventProto.setTag((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearPath() {
        ensureMutable();
        EventProto.clearPath((EventProto) instance);
        return this;
    }

    public final RecordBuilder setDeadline(long value) {
        ensureMutable();
        EventProto.setDeadline((EventProto) instance, value);
        return this;
    }

    public final RecordBuilder clearTag() {
        ensureMutable();
        EventProto.clearTag((EventProto) instance);
        return this;
    }

    /**
     * Takes no argument: Build.MODEL is read at call time, before ensureMutable, and stored as the
     * model name.
     */
    public final RecordBuilder setModelName() {
        String model = Build.MODEL;
        ensureMutable();
        EventProto.setModelName((EventProto) instance, model);
        return this;
    }

    public final RecordBuilder clearFormat() {
        ensureMutable();
        EventProto event = (EventProto) this.instance;
        EventProto defaultInstance = EventProto.getDefaultInstance();
        throw null;
    }

    public final RecordBuilder setSeed(long j) {
        ensureMutable();
        EventProto.setSeed((EventProto) this.instance, j);
        return this;
    }

    /**
     * The argument is not used; the builder starts from the same default instance as the
     * no-argument constructor.
     */
    public RecordBuilder(ConstructorMarker config) {
        super(EventProto.getDefaultInstance());
    }

    /**
     * Readers from here on skip ensureMutable and report the values of the current instance.
     */
    public final int getItemCount() {
        return ((EventProto) this.instance).getItemCount();
    }

    public final EventParams getEntry(int index) {
        return ((EventProto) this.instance).getEntry(index);
    }

    public final String getTitle() {
        return ((EventProto) this.instance).getTitle();
    }

    public final String getHost() {
        return ((EventProto) this.instance).getHost();
    }

    public final int getCount() {
        return ((EventProto) this.instance).getCount();
    }

    public final long getSize() {
        return ((EventProto) this.instance).getSize();
    }

    public final long getDeadline() {
        return ((EventProto) this.instance).getDeadline();
    }

    /**
     * Returns the stored item message, not a builder; to change it, build a new one and pass it to
     * setItem.
     */
    public final EventBundleData getItem(int index) {
        return ((EventProto) this.instance).getItem(index);
    }
}
