package app.core2;

/** The creative an ad renderer measures (its main view, or its secondary media view), named by its CreativeType. */
public enum CreativeFormat {
    PRIMARY("NATIVE_DISPLAY"), SECONDARY("UNSPECIFIED");

    public final String code;

    CreativeFormat(String code) {
        this.code = code;
    }
}
