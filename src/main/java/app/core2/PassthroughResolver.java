/*
 * Returns the second argument unchanged from encode, without reading the first.
 */
package app.core2;

public final class PassthroughResolver extends StringCodec
{
    @Override
    public final String encode(final String s, final String s2) {
        return s2;
    }
}
