package app.core2;

import java.io.IOException;

/** A media stream that could not be parsed: whether its content is malformed, and the kind of data. */
public class ParseException2 extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParseException2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static ParseException2 create(String message, Throwable cause) {
        return new ParseException2(message, cause, true, 1);
    }

    public static ParseException2 createForMalformedContainer(String message, Throwable cause) {
        return new ParseException2(message, cause, true, 1);
    }
}
