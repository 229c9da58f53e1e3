/*
 * Static helpers for trace sections guarded by SDK level, reads where EOF may end early, a bounded
 * wait for ad info, restoring the interrupt flag, a one-time set on an AtomicReference and
 * argument checks.
 */
package app.core2;

import android.content.Context;
import android.os.Trace;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.checkerframework.dataflow.qual.Pure;

public final class TraceHelper implements MarkerInterface2, ResultCallback2 {
	public static final IdSupplier TRACE_LOCK = new IdSupplier(1);

	public static void beginTrace(String sectionName) {
		// The Trace calls are skipped below SDK 18, so both methods do nothing there.
		if (MediaUtil.SDK_INT >= 18) {
			Trace.beginSection(sectionName);
		}
	}

	public static void endTrace() {
		if (MediaUtil.SDK_INT >= 18) {
			Trace.endSection();
		}
	}

	@Override
	public void onResult(Object message) {
		final LoadListener session = (LoadListener)message;
	}

	/**
	 * Returns whatever readFullyOrEof returns. An EOFException becomes false only when allowEof is
	 * true, and is rethrown otherwise.
	 */
	public static boolean readFully(PeekableInput input, byte[] target, int length, boolean allowEof) throws IOException {
		try {
			return input.readFullyOrEof(target, 0, length, allowEof);
		} catch (EOFException e) {
			if (allowEof) {
				return false;
			} else {
				throw e;
			}
		}
	}

	public static AdInfo awaitResult(Context context, String firstArg, String secondArg) {
		AdInfoServiceRequest request = new AdInfoServiceRequest(context, firstArg, secondArg);
		AdInfo info = null;
		try {
			// Waits at most 5000 ms. Both a timeout, which yields null, and an interrupt end with
			// emptyInfo.
			info = (AdInfo) request.results.poll(5000L, TimeUnit.MILLISECONDS);
		} catch (InterruptedException unused) {
		}
		return info == null ? AdInfoServiceRequest.emptyInfo() : info;
	}

	public static void handleInterrupt(Throwable error) {
		if (error instanceof InterruptedException) {
			// Restores the interrupt flag so code further up can still see the interrupt.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Succeeds only while the reference is null. If compareAndSet fails but get then reads null
	 * again, the loop retries; a non-null value returns false.
	 */
	public static boolean compareAndSetOnce(AtomicReference reference, Object update) {
		while (true) {
			if (reference.compareAndSet(null, update)) {
				return true;
			}
			if (reference.get() != null) {
				return false;
			}
		}
	}

	@Pure
	public static void checkArgument(boolean expression, String message) throws ParseException2 {
		// A false expression throws ParseException2 with the message and a null second argument.
		if (!expression) {
			throw ParseException2.create(message, null);
		}
	}
}
