package app.core2;

import app.time.Clock;

/** Handles an ad's custom clicks for its loader, timed by its clock. */
public class ClickHandler {
    public final AdLoader3 loader;
    public final Clock clock;
    /** Time and label of the last custom click, as read from the message extras. */
    public Long timestamp;
    public String label;

    public ClickHandler(AdLoader3 loader, Clock clock) {
        this.loader = loader;
        this.clock = clock;
    }
}
