package app.core2;

public class KeyClassHolder {
    public final ByteSequence primitiveSet;
    public final Class valueClass;

    public KeyClassHolder(ByteSequence sequence) {
        this.primitiveSet = sequence;
        this.valueClass = TaskCounter.class;
    }
}
