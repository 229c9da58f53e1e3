package app.core2;

/** Builder of {@link MetricsEvent} messages. */
public final class KeyTemplateBuilder extends MessageBuilder implements DescriptorSource {

  public KeyTemplateBuilder() {
    super(MetricsEvent.getDefaultInstance());
  }
}
