package app.core2;

/** Static state some callers read before their work (the values they read are not used further). */
public final class PlayerImpl2 {
    public static int VERSION;
    public static int mode;
    public static int status;

    private PlayerImpl2() {
    }
}
