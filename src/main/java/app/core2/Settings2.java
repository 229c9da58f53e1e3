package app.core2;

import java.util.ArrayList;

/** The text blocks a ScreenWatcher has gathered from the screen, waiting to be taken under its lock. */
public final class Settings2 {
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();
}
