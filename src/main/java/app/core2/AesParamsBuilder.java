package app.core2;

/** The builder of ConfigData, the parameters of an AES-CMAC key. */
public class AesParamsBuilder extends MessageBuilder {
    public AesParamsBuilder() {
        super(ConfigData.getInstance());
    }

    public final void applyDefaults() {
        ensureOwnCopy();
        ConfigData.setDefaultTagSize((ConfigData) this.message);
    }
}
