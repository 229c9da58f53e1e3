/*
 * Passes the stored client id and two handles to a ClientSession when a result arrives.
 */
package app.core2;

public final class ClientConsumer implements ResultCallback2
{
    public final int clientId;
    public final ClientHandle first;
    public final ClientHandle second;
    
    public ClientConsumer(final int clientId, final ClientHandle first, final ClientHandle second) {
        this.clientId = clientId;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onResult(final Object o) {
        final int n = this.clientId;
        final ClientHandle clientHandle = this.first;
        final ClientHandle clientHandle2 = this.second;
        // The result must be a ClientSession, or the cast throws ClassCastException.
        final ClientSession clientSession = (ClientSession)o;
        final int state = PlayerStateHolder.STATE;
        // The handles are passed in constructor order, followed by the id.
        clientSession.notifyChange(clientHandle, clientHandle2, n);
    }
}
