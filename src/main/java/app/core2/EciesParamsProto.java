package app.core2;

/**
 * The parameters of an ECIES-AEAD-HKDF key (SettingsMessage9, KeyParamsProto): the KEM's curve, HKDF hash and salt,
 * the template of the DEM's AEAD key and the encoding of the ephemeral point. Curve, hash and point format hold the
 * numbers of Tink's EllipticCurveType, HashType and EcPointFormat.
 */
public final class EciesParamsProto extends ProtoBase implements DescriptorSource {
    private static final EciesParamsProto DEFAULT_INSTANCE = new EciesParamsProto();
    private int curveType;
    private int hashType;
    private BinaryValue salt = BinaryValue.EMPTY;
    private KeyTemplateMessage demTemplate;
    private int pointFormat;

    static {
        ProtoBase.registerDefaultInstance(EciesParamsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EciesParamsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EciesParamsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getCurveType() {
        return this.curveType;
    }

    public final int getHashType() {
        return this.hashType;
    }

    public final BinaryValue getSalt() {
        return this.salt;
    }

    public final KeyTemplateMessage getDemTemplate() {
        return this.demTemplate;
    }

    public final int getPointFormat() {
        return this.pointFormat;
    }
}
