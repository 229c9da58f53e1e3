package app.core2;

/** The enum-list converter a message keeps beside its int list (the other role of the name PackageResolver). */
public final class EnumListConverter implements ValueConverter {
}
