/*
 * Builds CacheKeyGenerator instances that turn a request into an MD5 key. The full key hashes the
 * identifier and three attributes joined by separators from StringDecoder, while the short key
 * hashes the identifier alone. Both go through a memo map that belongs to each generator.
 */
package com.bytedance.sdk.component.d.thread;

import com.bytedance.sdk.component.image.CacheKeyGenerator;
import com.bytedance.sdk.component.image.RequestInfo;
import com.bytedance.sdk.component.util.hash.Md5Utils;

import strings.StringDecoder;

import java.util.WeakHashMap;

public class CacheKeyFactory {
    public static CacheKeyGenerator create() {
        return new CacheKeyGenerator() {

            // In a WeakHashMap an entry drops out once its key string is no longer strongly
            // referenced, so keys built fresh in generateKey may be hashed again.
            private WeakHashMap<String, String> cache = new WeakHashMap<>();

            @Override
            public String generateKey(RequestInfo requestInfo) {
                StringBuilder data = new StringBuilder(requestInfo.getIdentifier());
                data.append(StringDecoder.decode(
                        "",""));
                data.append(requestInfo.getPrimaryAttribute());
                data.append(StringDecoder.decode(
                        "",""));
                data.append(requestInfo.getSecondaryAttribute());
                data.append(StringDecoder.decode(
                        "",""));
                data.append(requestInfo.getTertiaryAttribute());
                return cachedMd5(data.toString());
            }

            @Override
            public String generateShortKey(RequestInfo request) {
                return cachedMd5(request.getIdentifier());
            }

            private String cachedMd5(String now) {
                String value = cache.get(now);
                if (value == null) {
                    value = Md5Utils.md5(now);
                    cache.put(now, value);
                }
                return value;
            }
        };
    }
}
