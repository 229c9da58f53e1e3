/*
 * Converts an EciesParamsProto into Tink's EciesParameters and lets any mismatch surface as
 * GeneralSecurityException. Each numeric proto field goes through its own switch, where unknown
 * numbers throw. The DEM key template is rebuilt as a Tink KeyTemplate and parsed by Tink's proto
 * parameters format after the AEAD key types are registered. Tink's builder then checks the
 * combination when build is called. validate runs this conversion only for the check, discarding
 * the result.
 */
package app.core2;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/**
 * Checks the parameters of an ECIES-AEAD-HKDF key (EciesParamsProto) by reading them as Tink's EciesParameters: a
 * known curve, HKDF hash and point format, and a DEM key template that Tink reads as an AEAD it can use.
 */
public class ParamsValidator {

    public static void validate(EciesParamsProto params) throws GeneralSecurityException {
        // The returned parameters are dropped, because only whether the conversion throws matters
        // here.
        toParameters(params);
    }

    /** The parameters as Tink's EciesParameters (no output prefix: the keyset adds its own). */
    public static EciesParameters toParameters(EciesParamsProto params) throws GeneralSecurityException {
        EciesParameters.Builder builder = EciesParameters.builder()
                .setCurveType(curveType(params.getCurveType()))
                .setHashType(hashType(params.getHashType()))
                .setDemParameters(demParameters(params.getDemTemplate()))
                .setVariant(EciesParameters.Variant.NO_PREFIX);
        // Curve 5 maps to X25519, which takes no point format, so the point format is read only
        // for NIST curves. For example, curve 2 with point format 1 sets NIST_P256 with
        // UNCOMPRESSED points.
        if (params.getCurveType() != 5) {
            builder.setNistCurvePointFormat(pointFormat(params.getPointFormat()));
        }
        // An empty salt leaves the builder's salt unset rather than setting a zero-length one.
        if (!params.getSalt().isEmpty()) {
            builder.setSalt(Bytes.copyFrom(params.getSalt().toByteArray()));
        }
        return builder.build();
    }

    /**
     * Accepts proto curve numbers 2 to 5, and any other value, including 0 or 1, throws.
     */
    private static EciesParameters.CurveType curveType(int curveType) throws GeneralSecurityException {
        switch (curveType) {
            case 2:
                return EciesParameters.CurveType.NIST_P256;
            case 3:
                return EciesParameters.CurveType.NIST_P384;
            case 4:
                return EciesParameters.CurveType.NIST_P521;
            case 5:
                return EciesParameters.CurveType.X25519;
            default:
                throw new GeneralSecurityException("unknown curve type " + curveType);
        }
    }

    /**
     * Numbers follow the proto's enum order, not digest size, so 2 is SHA384 while 3 is SHA256.
     */
    private static EciesParameters.HashType hashType(int hashType) throws GeneralSecurityException {
        switch (hashType) {
            case 1:
                return EciesParameters.HashType.SHA1;
            case 2:
                return EciesParameters.HashType.SHA384;
            case 3:
                return EciesParameters.HashType.SHA256;
            case 4:
                return EciesParameters.HashType.SHA512;
            case 5:
                return EciesParameters.HashType.SHA224;
            default:
                throw new GeneralSecurityException("unknown hash type " + hashType);
        }
    }

    /**
     * Accepts point formats 1 to 3, and 0 or any other value throws.
     */
    private static EciesParameters.PointFormat pointFormat(int pointFormat) throws GeneralSecurityException {
        switch (pointFormat) {
            case 1:
                return EciesParameters.PointFormat.UNCOMPRESSED;
            case 2:
                return EciesParameters.PointFormat.COMPRESSED;
            case 3:
                return EciesParameters.PointFormat.LEGACY_UNCOMPRESSED;
            default:
                throw new GeneralSecurityException("unknown point format " + pointFormat);
        }
    }

    /** The DEM template (type url, key format) read by Tink, whose AEAD key types read their formats. */
    private static Parameters demParameters(KeyTemplateMessage template) throws GeneralSecurityException {
        // A missing template fails here with its own message instead of later inside Tink.
        if (template == null) {
            throw new GeneralSecurityException("no DEM key template");
        }
        // Runs before parsing on each call so that Tink's parser knows the AEAD key types the
        // template may name.
        AeadConfig.register();
        KeyTemplate keyTemplate = KeyTemplate.newBuilder()
                .setTypeUrl(template.getTypeUrl())
                .setValue(ByteString.copyFrom(template.getValue().toByteArray()))
                .setOutputPrefixType(OutputPrefixType.RAW)
                .build();
        // Throws GeneralSecurityException when Tink does not recognise the type URL or cannot read
        // the key format.
        return TinkProtoParametersFormat.parse(keyTemplate.toByteArray());
    }
}
