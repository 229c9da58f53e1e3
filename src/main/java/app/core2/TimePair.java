package app.core2;

/** The two times a clock-sync string carries, written "first,second"; -1 where one can't be read. */
public final class TimePair {
    public final long first;
    public final long second;

    public TimePair(String times) {
        String[] parts = times == null ? new String[0] : times.split(",");
        this.first = parse(parts, 0);
        this.second = parse(parts, 1);
    }

    private static long parse(String[] parts, int index) {
        if (index >= parts.length) {
            return -1;
        }
        try {
            return Long.parseLong(parts[index].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
