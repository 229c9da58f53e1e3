/*
 * A message builder seeded with the default request message. Both constructors build the same
 * thing, and the Checks argument is ignored.
 */
package app.core2;

public final class DefaultAdRequest extends MessageBuilder implements DescriptorSource {
   public DefaultAdRequest() {
      super(AdRequestMessage.defaultInstance());
   }

   public DefaultAdRequest(Checks checks) {
      super(AdRequestMessage.defaultInstance());
   }
}
