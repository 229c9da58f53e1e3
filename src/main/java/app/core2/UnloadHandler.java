package app.core2;

import java.util.Map;

/** The ad's script unloads the ad: its web view is destroyed. */
public final class UnloadHandler implements MessageHandler {
  @Override
  public final void handle(Object target, Map params) {
    Config config = (Config) target;
    if (!config.isDestroyed()) {
      config.destroy();
    }
  }
}
