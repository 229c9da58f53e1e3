package app.base;

/** Marks a {@link ServiceClient} whose service request asks Play services to resolve the connection itself. */
public interface AutoResolveClient {
}
