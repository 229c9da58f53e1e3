/*
 * Immutable payload pairing one API call with its request id and target API for ClientManager's
 * enqueueing cases.
 */
package app.api.internal;

public final class MessageEnvelope {

    public final api.GoogleApi<?> client;
    public final BaseApiCall request;
    public final int requestId;

    public MessageEnvelope(BaseApiCall baseApiCall, int i, api.GoogleApi<?> googleApi) {
        this.request = baseApiCall;
        this.requestId = i;
        this.client = googleApi;
    }
}
