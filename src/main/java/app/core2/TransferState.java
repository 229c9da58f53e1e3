/*
 * Mutable holder for a session, a request, a response and a start time.
 */
package app.core2;

public final class TransferState {
    public ComponentHolder session;
    public RequestData request;
    public EventPair response;
    public long startTime;
}
