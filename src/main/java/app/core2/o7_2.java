package app.core2;

import app.measurement.EventTimer;

/**
 * Counts one more start for a key on the worker thread (the counterpart of ScreenEndTask): the first start
 * of a key records its start time, and the first key of all marks the overall start.
 */
public final class o7_2 implements Runnable {
	public final EventTimer tracker;
	public final String key;
	public final long timestamp;
	public final int kind;

	public o7_2(EventTimer eventTimer, String str, long timestamp, int kind) {
		this.tracker = eventTimer;
		this.key = str;
		this.timestamp = timestamp;
		this.kind = kind;
	}

	@Override
	public final void run() {
		EventTimer eventTimer = this.tracker;
		String str = this.key;
		long j = this.timestamp;
		eventTimer.checkOnWorkerThread();
		v7.m_2.e(str);
		if (eventTimer.totalTimes.isEmpty()) {
			eventTimer.lastRestart = j;
		}
		Integer num = (Integer) eventTimer.totalTimes.getOrDefault(str, null);
		if (num != null) {
			eventTimer.totalTimes.put(str, num.intValue() + 1);
			return;
		}
		eventTimer.totalTimes.put(str, 1);
		eventTimer.startTimes.put(str, j);
	}
}
