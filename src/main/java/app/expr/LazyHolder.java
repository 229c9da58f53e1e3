/*
 * Holds a payload in serialized form (cachedValue), in parsed form (parsedValue), or in both, and
 * serializes the parsed form to bytes on demand. Both fields are volatile, and each writer uses
 * double-checked locking on the holder itself, so readers skip the lock once a value is set.
 */
package app.expr;

public class LazyHolder {
    public volatile ByteSequence cachedValue;
    public volatile UnknownFieldSet parsedValue;

    static {
        RegistryHolder empty = RegistryHolder.EMPTY;
    }

    public final ByteSequence getCached() {
        if (this.cachedValue != null) {
            return this.cachedValue;
        }
        synchronized (this) {
            if (this.cachedValue != null) {
                return this.cachedValue;
            }
            // With nothing parsed, the cached bytes become ByteSequence.EMPTY; otherwise they are
            // serialized from the parsed value and reused until setParsed clears them.
            if (this.parsedValue == null) {
                this.cachedValue = ByteSequence.EMPTY;
            } else {
                this.cachedValue = this.parsedValue.toByteString();
            }
            return this.cachedValue;
        }
    }

    /**
     * Only the first parsed value is kept and later calls do nothing; clearing cachedValue makes
     * getCached serialize the new parsed value.
     */
    public final void setParsed(UnknownFieldSet unknownFieldSet) {
        if (this.parsedValue != null) {
            return;
        }
        synchronized (this) {
            if (this.parsedValue != null) {
                return;
            }
            this.parsedValue = unknownFieldSet;
            this.cachedValue = null;
        }
    }

    public final int size() {
        if (this.cachedValue != null) {
            // Prefers the cached bytes' length, then the parsed value's serialized size; a holder
            // with neither reports 0.
            return ((LiteralByteString) this.cachedValue).bytes.length;
        }
        if (this.parsedValue != null) {
            return this.parsedValue.getSerializedSize();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LazyHolder)) {
            return false;
        }
        LazyHolder lazyHolder = (LazyHolder) obj;
        UnknownFieldsHolder unknownFieldsHolder = this.parsedValue;
        UnknownFieldsHolder unknownFieldsHolder2 = lazyHolder.parsedValue;
        if (unknownFieldsHolder == null && unknownFieldsHolder2 == null) {
            return getCached().equals(lazyHolder.getCached());
        }
        if (unknownFieldsHolder != null && unknownFieldsHolder2 != null) {
            return unknownFieldsHolder.equals(unknownFieldsHolder2);
        }
        // When only one side is parsed, the unparsed holder is given a parsed value through
        // setParsed before the parsed forms are compared, so equals can change the other holder's
        // state.
        if (unknownFieldsHolder != null) {
            lazyHolder.setParsed(unknownFieldsHolder.getUnknownFields());
            return unknownFieldsHolder.equals(lazyHolder.parsedValue);
        }
        setParsed(unknownFieldsHolder2.getUnknownFields());
        return this.parsedValue.equals(unknownFieldsHolder2);
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals whichever form each holder is in; every
        // holder shares it.
        return 1;
    }
}
