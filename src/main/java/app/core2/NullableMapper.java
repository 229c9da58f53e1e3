/*
 * Shared stateless mapper turning a ParsedMessage into a TokenHolder with its token; a null
 * message gives a holder with null.
 */
package app.core2;

import ads.clicks.ParsedMessage;

public final class NullableMapper implements Mapper {
    public static final NullableMapper INSTANCE = new NullableMapper();

    @Override
    public final Object apply(Object obj) {
        ParsedMessage message = (ParsedMessage) obj;
        if (message != null) {
            return new TokenHolder(message.token);
        }
        return new TokenHolder(null);
    }
}
