// Stand-in for app.client.ClientListener, the ad SDK's minified type of the listener a mediation listener keeps for
// its client (RemoteCallbackHandler.clientListener); nothing in this build calls it, so it declares nothing.
package app.client;

public interface ClientListener {
}
