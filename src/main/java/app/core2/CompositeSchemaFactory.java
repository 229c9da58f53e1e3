/*
 * Answers schema lookups from the first of its first two SignalSource entries that supports a
 * class.
 */
package app.core2;

public final class CompositeSchemaFactory implements SignalSource {
  public final SignalSource[] factories;

  public CompositeSchemaFactory(SignalSource... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class clazz) {
    // The constructor must receive at least two sources, or a lookup that the first source rejects
    // runs past the array end.
    SignalSource[] factories = this.factories;
    // Only the first two factories are consulted
    for (int i = 0; i < 2; ++i) {
      if (factories[i].isSupported(clazz)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Schema schemaFor(Class clazz) {
    SignalSource[] factories = this.factories;
    for (int i = 0; i < 2; ++i) {
      SignalSource factory = factories[i];
      if (factory.isSupported(clazz)) {
        return factory.schemaFor(clazz);
      }
    }
    // Reached when neither source supports the class; the message includes the class name.
    throw new UnsupportedOperationException(StringTable.StringDecoder.decode("", "").concat(clazz.getName()));
  }
}
