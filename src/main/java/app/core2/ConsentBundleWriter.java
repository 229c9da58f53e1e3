/*
 * Writes identity entries and two consent booleans into a bundle nested inside the given Bundle.
 * Flags from the AdSdk flag store gate each part and are read again on every write. The alternate
 * field selects which pair of flags applies. The second constructor builds a writer whose write
 * does nothing. The nested bundle is stored on its parent only if it ended up non-empty.
 */
package app.core2;

import android.os.Bundle;

import app.remote2.AdSdk;
import strings.MessageBuilder;

public final class ConsentBundleWriter implements ValueWriter {
  public final boolean skipped;
  public BundleEntry firstEntry;
  public BundleEntry secondEntry;
  public boolean firstConsent;
  public boolean secondConsent;
  public final boolean alternate;

  public ConsentBundleWriter(BundleEntry firstEntry, BundleEntry secondEntry, boolean firstConsent, boolean secondConsent, boolean alternate) {
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.firstConsent = firstConsent;
    this.secondConsent = secondConsent;
    this.skipped = false;
    this.alternate = alternate;
  }

  /**
   * Builds a skipped writer. Its entries stay null, and write never reads them because it returns
   * at once.
   */
  public ConsentBundleWriter(boolean alternate) {
    this.skipped = true;
    this.alternate = alternate;
  }

  @Override
  public final void write(final Object message) {
    Bundle afaSignalsBundle = (Bundle)message;
    if (!this.skipped) {
      // The nested bundle comes from BundleUtils2.getBundleOrEmpty under a decoded key, so earlier
      // values in it are kept.
      final Bundle idSignalsBundle = BundleUtils2.getBundleOrEmpty(afaSignalsBundle, MessageBuilder.decode("", ""));
      // Without the alternate mode the primary flag decides, otherwise its alternate does.
      if ((!this.alternate && (Boolean)AdSdk.instance.flagStore.get(ConstantTable.FIRST_SIGNAL_ENABLED)) || (this.alternate && (Boolean)AdSdk.instance.flagStore.get(ConstantTable.FIRST_SIGNAL_ENABLED_ALT))) {
        // Each entry adds a string from its value and a long from longValue, but only when
        // isPresent reports it has one.
        if (this.firstEntry.isPresent()) {
          idSignalsBundle.putString(MessageBuilder.decode("", ""), (String)this.firstEntry.value);
          idSignalsBundle.putLong(MessageBuilder.decode("", ""), this.firstEntry.longValue);
        }
      }
      if ((!this.alternate && (Boolean)AdSdk.instance.flagStore.get(ConstantTable.SECOND_SIGNAL_ENABLED)) || (this.alternate && (Boolean)AdSdk.instance.flagStore.get(ConstantTable.SECOND_SIGNAL_ENABLED_ALT))) {
        if (this.secondEntry.isPresent()) {
          idSignalsBundle.putString(MessageBuilder.decode("", ""), (String)this.secondEntry.value);
          idSignalsBundle.putLong(MessageBuilder.decode("", ""), this.secondEntry.longValue);
        }
        // Both consent booleans are written whenever the second flag is on, even if the second
        // entry is absent.
        idSignalsBundle.putBoolean(MessageBuilder.decode("", ""), this.firstConsent);
        idSignalsBundle.putBoolean(MessageBuilder.decode("", ""), this.secondConsent);
      }
      // With both flags off, or with nothing written, no nested bundle is put under the key.
      if (!idSignalsBundle.isEmpty()) {
        afaSignalsBundle.putBundle(MessageBuilder.decode("", ""), idSignalsBundle);
      }
    }
  }
}
