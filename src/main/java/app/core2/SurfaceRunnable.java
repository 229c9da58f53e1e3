/*
 * Runnable that calls onComplete on the listener of the target's holder, if one is set; the
 * Surface argument is not kept.
 */
package app.core2;

import android.view.Surface;

public final class SurfaceRunnable implements Runnable {
	public final SurfaceOwner target;
	
	@Override
	public final void run() {
		CallbackListener listener = ((ListenerHost) target.holder).listener;
		if (listener != null) {
			listener.onComplete();
		}
	}

	public SurfaceRunnable(SurfaceOwner target, Surface surface) {
		this.target = target;
	}
}
