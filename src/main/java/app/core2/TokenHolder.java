package app.core2;

/** The token of an ad request, handed on with the request's result. */
public final class TokenHolder implements Marker7 {
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
