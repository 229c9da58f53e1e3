package app.coroutines;

import app.core2.Accepter;
import app.core2.EventListener;

/** Tells each listener of an ad's event set that the ad played on (its video completed or was skipped or closed). */
public final class CoroutineLauncher implements Accepter {
    public static final CoroutineLauncher INSTANCE = new CoroutineLauncher();

    @Override
    public void accept(Object obj) {
        ((EventListener) obj).onResume();
    }
}
