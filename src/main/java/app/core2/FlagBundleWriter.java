/*
 * Writes the enabled flag and a double value into a bundle nested two levels inside the given
 * Bundle. It reuses or creates each level through BundleUtils2.getBundleOrEmpty and stores it back
 * on its parent.
 */
package app.core2;

import android.os.Bundle;

import strings.MessageBuilder;

public final class FlagBundleWriter implements ValueWriter {
  public final double sampleRateMs;
  public final boolean enabled;

  public FlagBundleWriter(double sampleRateMs, boolean isEnabled) {
    this.sampleRateMs = sampleRateMs;
    this.enabled = isEnabled;
  }

  @Override
  public final void write(final Object message) {
    Bundle afaBundle = (Bundle)message;
    final Bundle signalsBundle = BundleUtils2.getBundleOrEmpty(afaBundle, MessageBuilder.decode("", ""));
    // Putting the level back attaches it to its parent when it was newly made.
    afaBundle.putBundle(MessageBuilder.decode("", ""), signalsBundle);
    final Bundle simplTblLabelsBundle = BundleUtils2.getBundleOrEmpty(signalsBundle, MessageBuilder.decode("", ""));
    signalsBundle.putBundle(MessageBuilder.decode("", ""), simplTblLabelsBundle);
    simplTblLabelsBundle.putBoolean(MessageBuilder.decode("", ""), this.enabled);
    // sampleRateMs is stored as the given double, without conversion.
    simplTblLabelsBundle.putDouble(MessageBuilder.decode("", ""), sampleRateMs);
  }
}
