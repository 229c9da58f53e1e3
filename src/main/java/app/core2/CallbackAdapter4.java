/*
 * One adapter serving three callback interfaces: target is cast to Config on success, to Completer
 * on end and to Token on report. The second constructor always sets kind to 5.
 */
package app.core2;

public final class CallbackAdapter4 implements EventCallback, Reporter, ResultCallback2 {
   public final int kind;
   public final Object target;

   @Override
   public final void onFailure(Throwable error) {
   }

   @Override
   public final void onSuccess(Object value) {
      // The success value must be a String; it is sent with the target's context and version info,
      // and the returned future is not kept.
      new app.util.ConfigSender(((Config)this.target).getContext(), ((Config)this.target).getVersionInfo(), (String)value).toFuture();
   }

   @Override
   public final void onResult(Object value) {
      LoadListener listener = (LoadListener)value;
   }

   /**
    * Fails the target Completer with an AdException instead of completing it normally.
    */
   public final void onEnd() {
      ((Completer)this.target).completeExceptionally(new AdException(StringTable.MessageBuilder.decode("", "")));
   }

   @Override
   public final void report(ConfigBuilder builder) {
      builder.setSource((Token)this.target);
   }

   public CallbackAdapter4(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public CallbackAdapter4(Owner2 owner) {
      this.kind = 5;
      this.target = owner;
   }
}
