/*
 * Shared mapper that expects a StringPair and passes its value to DeviceId.ofUrls; any other input
 * type throws ClassCastException.
 */
package app.core2;

public final class UrlSanitizerMapper implements Mapper {
    public static final UrlSanitizerMapper INSTANCE = new UrlSanitizerMapper();

    @Override
    public final Object apply(Object o) {
        return DeviceId.ofUrls(((StringPair) o).value);
    }
}
