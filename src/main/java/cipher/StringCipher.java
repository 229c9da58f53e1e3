package cipher;

import java.util.Map;

// The hidden-string helper: puts the joined value under the key and returns the next key joined, as the calls need.
public final class StringCipher {
    public static String decipher(String a, String b, Map<String, String> map, String key, String c, String d) {
        map.put(key, a + b);
        return c + d;
    }
}
