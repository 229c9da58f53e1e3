package app.core2;

import java.util.Map;

/** On the script engine's request for this loader's app, has the loader's syncer post its signals again. */
public final class ResponseForwarder implements MessageHandler {
    public final ConfigLoader owner;

    public ResponseForwarder(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Object trigger, Map args) {
        if (!ConfigLoader.matchesSourceId(owner, args)) {
            return;
        }
        LifecycleSyncer syncer = owner.callback;
        if (syncer != null) {
            owner.executor.execute(syncer::refresh);
        }
    }
}
