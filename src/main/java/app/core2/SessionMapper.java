/*
 * Mapper with one shared, fieldless instance that turns a HandlerFactory into a new
 * MediaEventReporter.
 */
package app.core2;

public final class SessionMapper implements Mapper {
    public static final SessionMapper INSTANCE = new SessionMapper();

    @Override // app.core2.Mapper
    public final Object apply(Object obj) {
        return new MediaEventReporter((HandlerFactory) obj);
    }
}
