/*
 * A task that builds a WebViewContainer from the owner's context and settings, then configures the
 * owner's target with it while holding the owner's lock.
 */
package app.core2;

import ads.webview.AdServices;
import app.stringtable.MessageBuilder;
import app.util.RunnableTask;

public final class ServiceTask extends RunnableTask {
   public final SignalProvider owner;

   public ServiceTask(SignalProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      SignalProvider provider = this.owner;
      // The container is built before the lock is taken, so only the configure step is serialized.
      WebViewContainer container = new WebViewContainer(provider.context, provider.settings.value);
      synchronized(this.owner.lock) {
         try {
            ConfigUtils configUtils = AdServices.instance.configUtils;
            // An IllegalArgumentException from configuration is logged and not rethrown, so the
            // task still finishes normally.
            ConfigUtils.configure(this.owner.target, container);
         } catch (IllegalArgumentException e) {
            Logger2.warnWithThrowable(MessageBuilder.build("", ""), e);
         }
      }
   }
}
