// Stands in for the ad SDK's callback type that CallbackAdapter names in app.ads (a package the project doesn't
// carry): what an ad's event messages are handed to as text, to go on to the remote callback.
package app.ads;

public interface AdCallback {
    void sendRemote(String message);
}
