package app.core2;

import ad.overlay.OverlayActivity;

import java.io.UnsupportedEncodingException;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ReflectiveMethodLoader loader = (ReflectiveMethodLoader) payload;
                try {
                    RemoteDexLoader context = loader.pool;
                    Class cls = context.classLoader.loadClass(loader.decryptToString(context.key, loader.className));
                    if (cls == null) {
                        return;
                    }
                    loader.cachedMethod = cls.getMethod(loader.decryptToString(context.key, loader.methodName), loader.paramTypes);
                } catch (DecodeException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException e) {
                    // a failed lookup leaves the method unset
                } catch (NullPointerException e) {
                    // a failed lookup leaves the method unset
                } finally {
                    loader.initLatch.countDown();
                }
                return;
            }
            case 1: {
                ProgressiveMediaPeriod controller = (ProgressiveMediaPeriod) payload;
                if (!controller.released) {
                    controller.callback.onContinueLoadingRequested(controller);
                }
                return;
            }
            case 2:
                ((BridgeView) payload).sendEvent(StringTable.Decoder.decode("", ""));
                return;
            case 3: {
                PlaybackListener listener = (PlaybackListener) payload;
                listener.host.detach();
                OverlayActivity overlay = listener.host.getAdOverlay();
                if (overlay != null) {
                    overlay.rootLayout.removeView(overlay.adWebView.getView());
                    overlay.closeOverlay();
                }
                return;
            }
            case 4: {
                Syncer syncer = ((SyncerHolder) payload).holder.syncer;
                synchronized (syncer) {
                    syncer.flush();
                    syncer.finished = true;
                }
                return;
            }
            case 5: {
                ConfigSynchronizer state = (ConfigSynchronizer) payload;
                synchronized (state) {
                    state.pending.clear();
                    state.active.clear();
                    state.saveState();
                    state.notifyChanged();
                }
                return;
            }
            default:
                ((PlayerListenerHub) payload).onStart();
        }
    }
}
