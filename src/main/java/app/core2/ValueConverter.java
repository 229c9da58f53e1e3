package app.core2;

/** Turns the numbers a message keeps in an enum list into the values its getters hand out. */
public interface ValueConverter {
}
