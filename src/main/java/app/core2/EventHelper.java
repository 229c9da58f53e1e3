package app.core2;

public class EventHelper {
    /**
     * Hands the network type that TaskJob observed on to the listener a WrapperHolder keeps. The listener is the media
     * player core's bandwidth estimate, a plain stand-in here (nothing plays), so it has nothing to update.
     */
    public static void deliver(ValueHolder listener, int networkType) {
    }
}
