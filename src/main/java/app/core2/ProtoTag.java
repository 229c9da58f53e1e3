package app.core2;

/** The type that marks DefaultProtoMessage3's second constructor apart from its first. */
public final class ProtoTag {
}
