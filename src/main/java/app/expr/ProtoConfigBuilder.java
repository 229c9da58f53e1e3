/*
 * Builder whose two constructors both start from ProtoList's default instance. Each method calls
 * ensureMutable, applies one static ProtoList helper to the builder's instance and returns this
 * for chaining. The helpers add to, clear or remove from ProtoList's four repeated fields: items,
 * entries, primary types and secondary types.
 */
package app.expr;


public final class ProtoConfigBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ProtoConfigBuilder() {
        super(ProtoList.getDefaultInstance());
    }

    /**
     * The marker is ignored; ProtoList.dynamicMethod calls this constructor with null.
     */
    public ProtoConfigBuilder(ConstructorMarker marker) {
        super(ProtoList.getDefaultInstance());
    }

    public final ProtoConfigBuilder addAllItems(Iterable values) {
        // Every method calls ensureMutable before touching instance, because the ProtoList helpers
        // reassign and modify the given message's fields directly.
        this.ensureMutable();
        ProtoList.addAllItems((ProtoList)(((MessageBuilder)this).instance), values);
        return this;
    }

    public final ProtoConfigBuilder addAllSecondaryTypes(Iterable values) {
        this.ensureMutable();
        ProtoList.addAllSecondaryTypes((ProtoList)(((MessageBuilder)this).instance), values);
        return this;
    }

    public final ProtoConfigBuilder addAllEntries(Iterable values) {
        this.ensureMutable();
        ProtoList.addAllEntries((ProtoList)(((MessageBuilder)this).instance), values);
        return this;
    }

    public final ProtoConfigBuilder addAllPrimaryTypes(Iterable values) {
        this.ensureMutable();
        ProtoList.addAllPrimaryTypes((ProtoList)(((MessageBuilder)this).instance), values);
        return this;
    }

    public final ProtoConfigBuilder clearItems() {
        this.ensureMutable();
        ProtoList.clearItems((ProtoList)(((MessageBuilder)this).instance));
        return this;
    }

    public final ProtoConfigBuilder clearSecondaryTypes() {
        this.ensureMutable();
        ProtoList.clearSecondaryTypes((ProtoList)(((MessageBuilder)this).instance));
        return this;
    }

    public final ProtoConfigBuilder clearEntries() {
        this.ensureMutable();
        ProtoList.clearEntries((ProtoList)(((MessageBuilder)this).instance));
        return this;
    }

    public final ProtoConfigBuilder clearPrimaryTypes() {
        this.ensureMutable();
        ProtoList.clearPrimaryTypes((ProtoList)(((MessageBuilder)this).instance));
        return this;
    }

    public final ProtoConfigBuilder removeItem(int index) {
        this.ensureMutable();
        // index is passed through as given; ProtoList.removeItem swaps in a mutable copy if needed
        // and then removes that position.
        ProtoList.removeItem((ProtoList)(((MessageBuilder)this).instance), index);
        return this;
    }

    public final ProtoConfigBuilder removeEntry(int index) {
        this.ensureMutable();
        ProtoList.removeEntry((ProtoList)(((MessageBuilder)this).instance), index);
        return this;
    }

}
