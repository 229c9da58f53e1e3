package app.core2;

/** A message enum value, known by its number; a message map can't hash a key of this kind. */
public interface UnmodifiableMarker {
    int getNumber();
}
