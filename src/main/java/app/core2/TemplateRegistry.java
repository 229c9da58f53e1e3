package app.core2;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.StringDecoder;

/** The key templates by name that new keysets are made from; a name with no template registered is an error. */
public final class TemplateRegistry {
    public static final ConcurrentHashMap<String, KeysetBuilder2> templates = new ConcurrentHashMap<>();

    public static KeysetBuilder2 get(String name) throws GeneralSecurityException {
        KeysetBuilder2 template = templates.get(name);
        if (template == null) {
            throw new GeneralSecurityException(StringDecoder.decode("", "").concat(name));
        }
        return template;
    }
}
