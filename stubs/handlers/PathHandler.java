// Stand-in for a minified callback type that the shared helpers implement: it answers a default value; no caller
// asks for it yet.
package handlers;

public interface PathHandler {
    Object getDefaultValue();
}
