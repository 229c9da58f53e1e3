/*
 * Message handler that works under the session's lock. It logs the event, moves a session still in
 * state 0 to state 2 and refreshes it, then registers the registry's handler as a listener on the
 * playable.
 */
package app.core2;

import java.util.Map;

import app.registry.HandlerRegistry;
import app.strings.MessageBuilder;

public final class ConfigUpdateHandler implements MessageHandler {
    public final SessionController session;
    public final Playable sink;
    public final HandlerRegistry registry;

    public ConfigUpdateHandler(SessionController sessionController, Playable playable, HandlerRegistry handlerRegistry) {
        session = sessionController;
        sink = playable;
        registry = handlerRegistry;
    }

    @Override
    public final void handle(Object target, Map params) {
        ResultSink resultSink = (ResultSink) target;

        // Holding the session lock keeps the state check and the change to 2 atomic against other
        // threads that use the same lock.
        synchronized (session.lock) {
            Logger2.infoChunked(MessageBuilder.decode("", ""));

      // Only an update that finds state 0 refreshes. Later ones see 2 or another value and skip
      // the refresh, but they still add the listener.
      if (session.state == 0) {
        Logger2.infoChunked(MessageBuilder.decode("", ""));
        session.state = 2;
        session.refresh();
      }
      sink.addListener(
          MessageBuilder.decode("", ""),
          (MessageHandler) registry.handler);
    }
  }
}
