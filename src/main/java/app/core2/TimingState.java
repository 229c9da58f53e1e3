/*
 * Mutable start and end times with an active flag, initially zero and false.
 */
package app.core2;

public final class TimingState {
    public long end;
    public long start;
    public boolean active;

    public TimingState() {
        super();
    }
}
