package app.remote;

/** Why an ad request is reported without being made: BLOCKED, it was refused before it was sent. */
public enum ReportType {
    BLOCKED
}
