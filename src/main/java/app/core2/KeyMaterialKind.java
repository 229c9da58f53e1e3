package app.core2;

/** What kind of key material a key manager handles. */
public enum KeyMaterialKind {
    PRIMARY, SYMMETRIC
}
