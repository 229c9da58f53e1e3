package app.core2;

/** An int list of a message that copies itself, mutable, with room for at least the given count. */
public interface ProtoList extends IntList {
    ProtoList mutableCopyWithCapacity(int capacity);
}
