/*
 * Holds the Clock given at construction in the final field config.
 */
package app.core2;

import app.time.Clock;

public final class ClientHolder {
  public final Clock config;

  public ClientHolder(Clock config) {
    this.config = config;
  }
}
