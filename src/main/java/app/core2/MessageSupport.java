package app.core2;

import java.util.List;

/** Helpers of the messages' repeated fields. */
public class MessageSupport {
    /** Adds every value to a repeated field; a null element is refused, as a message never holds one. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
