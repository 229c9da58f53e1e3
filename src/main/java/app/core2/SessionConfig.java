package app.core2;

/** The payload GmsClientHelper hands the service once connected, held as its serialized bytes. */
public class SessionConfig {
    public byte[] bytes;

    public byte[] getDefaultInstance() {
        return bytes;
    }
}
