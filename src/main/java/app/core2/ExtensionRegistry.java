package app.core2;

/** The protobuf extensions a parse knows of: the SDK's messages have none, so they parse with the empty one. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
