/*
 * Serves one of two recipes chosen by kind. Kind 0 builds a ListenerRegistration from the first
 * supplier and the shared BackgroundExecutors.CACHE executor. Any other kind builds a HandledValue
 * from a String given by the first supplier and a handler given by the second.
 */
package app.core2;

public final class SwitchedProvider implements Provider3 {
  public final int kind;
  public final Supplier firstProvider;
  public final Supplier secondProvider;

  public SwitchedProvider(Supplier up, Supplier up2, int i) {
    kind = i;
    firstProvider = up;
    secondProvider = up2;
  }


  @Override
  public Object get() {
    switch (kind) {
      case 0:
        ConfigSupplier source = (ConfigSupplier) firstProvider.get();
        ListeningExecutorService cache = (ListeningExecutorService) BackgroundExecutors.CACHE;
        CodecUtil.checkNotNull(cache);
        return new ListenerRegistration(source, cache);

      default:
        // Every kind other than 0, for example 1, ends up here.
        String value = (String) firstProvider.get();
        ResultHandler2 handler = (ResultHandler2) secondProvider.get();
        return new HandledValue(value, handler);
    }
  }
}
