package app.core2;

/** Reads the program map table that a transport stream carries under one packet id. */
public class PidHandler {
    public final ConversionRecord owner;
    public final int pid;

    public PidHandler(ConversionRecord owner, int pid) {
        this.owner = owner;
        this.pid = pid;
    }
}
