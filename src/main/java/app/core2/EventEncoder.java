package app.core2;

import java.util.Map;

/** Writes an event's parameters into the address the event is sent to. */
public interface EventEncoder {
    String encode(Map params);
}
