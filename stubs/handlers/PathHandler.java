// Stand-in for a minified callback type that the shared helpers implement; none of its members is called.
package handlers;

public interface PathHandler {
}
