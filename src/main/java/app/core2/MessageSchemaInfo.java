package app.core2;

/** What a message's schema is built from: its default instance and syntax. */
public interface MessageSchemaInfo {
    LiteMessage getDefaultInstance();

    boolean isProto2();

    int getSyntax();
}
