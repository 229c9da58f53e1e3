// Stands in for the response details of the full-screen ad stand-in FullScreenAdComponent (made by no fill): the
// session id TransactionDispatcher's code 12 hands back.
package app.core2;

public final class ResponseMeta {
    public final String sessionId;

    public ResponseMeta(String sessionId) {
        this.sessionId = sessionId;
    }
}
