package app.core2;

/** Told when the video's surface should be drawn again (the player holder redraws its frame). */
public interface RefreshListener {
    void refresh();
}
