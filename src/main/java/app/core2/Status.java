package app.core2;

/** A keyset entry's status, as RollingHashUtil reads it from the entry's status code (3, 4, 5). */
public enum Status {
    ACTIVE,
    INACTIVE,
    REMOVED
}
