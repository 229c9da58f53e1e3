// Stand-in for the crash reporter's report model (report.Report): the abstract records its value classes in
// app/model fill (a process status, a text key, an event's text value), each with a builder.
package report;

public abstract class Report {
    /** A process's state: importance level, name, tag, and whether it is the one in front. */
    public abstract static class StatusBase {
        public abstract int getLevel();

        public abstract String getLabel();

        public abstract String getTag();

        public abstract boolean isActive();

        public abstract static class Builder {
            public abstract StatusBase build();
        }
    }

    /** A single text value, such as a user key. */
    public abstract static class KeyBase {
        public abstract String getValue();

        public abstract static class Builder {
            public abstract KeyBase build();
        }
    }

    /** An event of the report. */
    public abstract static class Event {
        /** A single text value of the event, such as its log. */
        public abstract static class Value {
            public abstract String getValue();

            public abstract static class Builder {
                public abstract Value build();
            }
        }
    }
}
