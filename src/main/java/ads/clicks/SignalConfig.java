/*
 * Holds one string, taken from a SignalParams key with a cast to String.
 */
package ads.clicks;

import ads.internal.SignalParams;

public final class SignalConfig {

  public final String value;

  public SignalConfig(SignalParams signalConfig) {
    this.value = (String) signalConfig.key;
  }
}
