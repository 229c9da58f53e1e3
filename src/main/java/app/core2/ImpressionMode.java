package app.core2;

/** When an ad renderer's session counts its impression, named by its ImpressionType. */
public enum ImpressionMode {
    PRIMARY("DEFAULT"), SECONDARY("FIXED"), ALTERNATE("ALTERNATE");

    public final String code;

    ImpressionMode(String code) {
        this.code = code;
    }
}
