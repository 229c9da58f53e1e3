package app.core2;

public class AdformatMapper {
    /** The key as the cache files it: an absent key is the empty one. */
    public static String normalize(String key) {
        return key == null ? "" : key;
    }
}
