package app.expr;

/** A configuration holding one boolean flag. */
public interface BooleanFlagValues {
    boolean getBoolean();
}
