/*
 * Base class that fixes the parent's constructor argument at 5 and leaves the request builder and
 * response reader to subclasses.
 */
package app.core2;

public abstract class RequestResponseAdapter extends Logger4 {
    public RequestResponseAdapter() {
        super(5);
    }

    @Override
    public Checks getSink() {
        throw null;
    }

    public abstract BaseLoaderBridge getRequestBuilder();

    public abstract ResponseReader getResponseReader();
}
