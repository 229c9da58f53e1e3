/*
 * Forwards consent changes to a ConsentManager. True calls its onEnabled instance method; false
 * calls the static ConsentManager.onDisabled with the same manager.
 */
package app.core2;

public final class ConsentCallback
    implements ConsentChangeListener {

  @Override
  public final void onChanged(boolean enabled) {
    if (enabled) {
      this.manager.onEnabled();
    } else {
      ConsentManager.onDisabled(this.manager);
    }
  }

  public final ConsentManager manager;

  public ConsentCallback(ConsentManager manager) {
    super();
    this.manager = manager;
  }
}
