package app.core2;

/** The ad info an AsyncInitializer answers while the advertising-id read is off: one that carries no id. */
public final class SignalsHolder {
    public static final AdInfo DEFAULT = AdInfo.getDefaultInstance();
}
