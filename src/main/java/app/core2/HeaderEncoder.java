package app.core2;

import java.util.Map;

/** Writes a report's parameters into the address the report is sent to. */
public interface HeaderEncoder {
    String encode(Map<String, String> params);
}
