package app.core2;

import java.util.Map;

import app.text.MessageBuilder;

/** The ad's script grants its reward: the ad web view's event listener gets the reward event with its parameters. */
public final class RewardHandler implements MessageHandler {
  @Override
  public final void handle(Object target, Map params) {
    ((Config) target).onEventMap(MessageBuilder.build("", ""), params);
  }
}
