/*
 * Builds one ad view. It asks the held RendererFactory for a fluid-size renderer and uses that
 * single object both as the Android View it returns and as the Config that handlers are registered
 * on. Two handlers are attached directly to the renderer. Three more are subscribed through the
 * messenger, each paired with its own weak reference to the renderer. Every listener is given this
 * factory, so they all reach the same four collaborators.
 */
package app.core2;

import android.view.View;

import java.lang.ref.WeakReference;

import app.remote2.AdSize;
import strings.StringCodec;

public final class AdViewFactory {
   public final RendererFactory adLoader;
   public final AdLoader3 messenger;
   public final ScriptBridge jsBridge;
   public final NativeAdViewInterface adStateHolder;

   public AdViewFactory(RendererFactory adLoader, AdLoader3 messenger, ScriptBridge jsBridge, NativeAdViewInterface adStateHolder) {
      this.adLoader = adLoader;
      this.messenger = messenger;
      this.jsBridge = jsBridge;
      this.adStateHolder = adStateHolder;
   }

   public final View createAdView() throws WebViewException {
      Config renderer = this.adLoader.createRenderer(AdSize.createFluid(), null, null);
      // The renderer must also be a View, or this cast throws ClassCastException.
      View view = (View) renderer;
      view.setVisibility(8);
      ContentLoadedListener loadedListener = new ContentLoadedListener(this);
      String eventName = StringCodec.decode("", "");
      Config host = renderer;
      host.registerHandler(eventName, loadedListener);
      ViewCommandHandler viewListener = new ViewCommandHandler(this, 1);
      host.registerHandler(StringCodec.decode("", ""), viewListener);
      AdLoader3 messenger = this.messenger;
      // The messenger gets only a weak reference, never a strong one, to the renderer it
      // subscribes.
      WeakReference reference = new WeakReference<>(renderer);
      WebViewLoader2 fetcher = new WebViewLoader2(this);
      messenger.subscribeWeak(reference, StringCodec.decode("", ""), fetcher);
      AdLoader3 secondMessenger = this.messenger;
      WeakReference secondReference = new WeakReference<>(renderer);
      VisibilityShower hideListener = new VisibilityShower(this);
      secondMessenger.subscribeWeak(secondReference, StringCodec.decode("", ""), hideListener);
      AdLoader3 thirdMessenger = this.messenger;
      WeakReference thirdReference = new WeakReference<>(renderer);
      AdActionHandler overlayListener = new AdActionHandler(this, 1);
      thirdMessenger.subscribeWeak(thirdReference, StringCodec.decode("", ""), overlayListener);
      // The returned view is the same object as the renderer the listeners were registered on.
      return view;
   }
}
