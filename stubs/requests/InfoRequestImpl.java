// Stand-in for the minified request-options holder behind requests.InfoRequest.
package requests;

public final class InfoRequestImpl implements InfoRequest {
    public final Object options;

    public InfoRequestImpl(Object options) {
        this.options = options;
    }
}
