package app.core2;

/** The network connection state an event records, as a message enum (its numbers are the wire values). */
public enum ResultRecord {
    UNSPECIFIED(0),
    CONNECTING(1),
    CONNECTED(2),
    DISCONNECTING(3),
    DISCONNECTED(4),
    SUSPENDED(5);

    public final int number;

    ResultRecord(int number) {
        this.number = number;
    }

    public static ResultRecord fromNumber(int number) {
        for (ResultRecord record : values()) {
            if (record.number == number) {
                return record;
            }
        }
        return null;
    }

    public static ResultRecord forNumber(int number) {
        return fromNumber(number);
    }
}
