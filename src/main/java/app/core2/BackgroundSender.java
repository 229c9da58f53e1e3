package app.core2;

/**
 * A thread that sends to the given endpoint.
 */
public final class BackgroundSender extends Thread {

    public BackgroundSender(String endpoint) {
        super();
        this.endpoint = endpoint;
    }

    @Override
    public void run() {
        Clock adBase = new Clock(null);
        adBase.send(endpoint);
    }

    public final String endpoint;
}
