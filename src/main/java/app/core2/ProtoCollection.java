package app.core2;

/** Marks a message list that keeps its primitive values unboxed. */
public interface ProtoCollection {
}
