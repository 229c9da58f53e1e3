/*
 * Value object pairing a URL with a map of tags keyed by class. Equality and hashing use both
 * fields.
 */
package app.http;

import strings.StringDecoder;

import java.util.Collections;
import java.util.Map;

public final class HttpRequest {
    public final String url;
    public final Map<Class<?>, Object> tags;

    public HttpRequest(String url, Map<Class<?>, Object> tags) {
        this.url = url;
        this.tags = tags;
    }

    public static HttpRequest fromUrl(String url) {
        // An empty tag map equals any other empty map, so this request equals one built with an
        // empty HashMap.
        return new HttpRequest(url, Collections.emptyMap());
    }

    @Override public boolean equals(Object o) {
        if(this == o) return true;
        if (!(o instanceof HttpRequest)) return false;

        var other = ((HttpRequest) o);
        // Both fields must be non-null here, or this throws NullPointerException.
        return url.equals(other.url)
            && tags.equals(other.tags);
    }

    @Override public int hashCode() {
        // An empty map hashes to 0, so a fromUrl request hashes to 31 * url.hashCode().
        return 31 * url.hashCode()
               + tags.hashCode();
    }

    @Override public String toString() {
        var result = new StringBuilder();
        result.append(StringDecoder.decode("", ""));
        result.append(url).append(StringDecoder.decode("", ""));
        // Only the tag values are written, not their class keys.
        result.append(this.tags.values());
        result.append(StringDecoder.decode("", ""));
        return result.toString();
    }
}
