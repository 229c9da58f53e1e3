package app.core2;

/** What kind of secret a key holds. */
public enum KeyMaterialType {
    UNKNOWN_MATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC
}
