/*
 * Defers one store call on the host's signalDispatcher, passing the key, value and parameter map
 * unchanged, to whichever thread runs the task.
 */
package ads.clicks;

import app.core2.ParamsBuilder;

public final class LogTask implements Runnable {

    public final ClickUrlHandler host;
    public final String key;
    public final String value;
    public final ParamsBuilder map;

    public LogTask(ClickUrlHandler host, String key, String value, ParamsBuilder map) {
        this.host = host;
        this.key = key;
        this.value = value;
        this.map = map;
    }

    @Override
    public final void run() {
        host.signalDispatcher.store(key, value, map);
    }
}
