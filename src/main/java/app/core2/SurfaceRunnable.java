package app.core2;

import android.view.Surface;

public final class SurfaceRunnable implements Runnable {
	public final Owner3 target;
	
	@Override
	public final void run() {
		CallbackListener listener = ((ListenerHost) target.holder).listener;
		if (listener != null) {
			listener.onComplete();
		}
	}

	public SurfaceRunnable(Owner3 target, Surface surface) {
		this.target = target;
	}
}
