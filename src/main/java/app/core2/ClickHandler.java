package app.core2;

public class ClickHandler {
    /** Time and label of the last custom click, as read from the message extras. */
    public Long timestamp;
    public String label;
}
