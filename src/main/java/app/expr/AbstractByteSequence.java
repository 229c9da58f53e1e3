package app.expr;

/** A byte sequence with no children of its own (held in one array, not joined from parts). */
public abstract class AbstractByteSequence extends ByteSequence {
}
