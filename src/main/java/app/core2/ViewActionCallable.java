/*
 * Async step that ignores its input and returns an already completed future. The future holds a
 * pinned overlay view built from the loader's context, the view and the session.
 */
package app.core2;

import android.view.View;

public final class ViewActionCallable implements ResponseParser2 {

  public final NativeAdLoader binder;
  public final View view;
  public final RemoteConfig2 session;

  public ViewActionCallable(NativeAdLoader nativeAdView, View view2, RemoteConfig2 createSessionContext) {
    this.binder = nativeAdView;
    this.view = view2;
    this.session = createSessionContext;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
        // The overlay is created right away on the thread that calls apply, not deferred.
        ListenableFuture future = Futures.immediateFuture(PinnedOverlayView.create(this.binder.context, this.view, this.session));
        return future;
  }
}
