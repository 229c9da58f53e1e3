/*
 * Supplies a MessageBuilder, usable as a DescriptorSource, seeded with whatever
 * KeyTemplatesFactory.create() returns.
 */
package app.core2;

public final class DefaultKeyTemplates extends MessageBuilder implements DescriptorSource {
  public DefaultKeyTemplates() {
    super(KeyTemplatesFactory.create());
  }
}
