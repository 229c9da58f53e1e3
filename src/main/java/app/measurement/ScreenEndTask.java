package app.measurement;

/**
 * Decrements the active count for a key. When it reaches zero, the elapsed time for the key
 * and, once no key is left, the overall elapsed time are reported; missing start values are logged as errors.
 */
public final class ScreenEndTask implements Runnable {
	public final EventTimer tracker;
	public final String key;
	public final long timestamp;

	public ScreenEndTask(EventTimer eventTimer, String str, long timestamp) {
		this.tracker = eventTimer;
		this.key = str;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		EventTimer eventTimer = this.tracker;
		String str = this.key;
		long j = this.timestamp;
		eventTimer.checkOnWorkerThread();
		v7.m_2.e(str);
		Integer num = (Integer) eventTimer.totalTimes.getOrDefault(str, null);
		if (num == null) {
			eventTimer.context.getLogger().errorLogger.log(stringtable.StringDecoder.decode("", ""), str);
			return;
		}
		ResourceInfo info = eventTimer.context.getMetricsManager().getCurrentScreen(false);
		int intValue = num.intValue() - 1;
		if (intValue == 0) {
			eventTimer.totalTimes.remove(str);
			Long l = (Long) eventTimer.startTimes.getOrDefault(str, null);
			if (l == null) {
				eventTimer.context.getLogger().errorLogger.log(stringtable.StringDecoder.decode("", ""));
			} else {
				long longValue = l;
				eventTimer.startTimes.remove(str);
				eventTimer.sendNamedElapsedTime(str, j - longValue, info);
			}
			if (eventTimer.totalTimes.isEmpty()) {
				long j2 = eventTimer.lastRestart;
				if (j2 == 0) {
					eventTimer.context.getLogger().errorLogger.log(stringtable.StringDecoder.decode("", ""));
					return;
				}
				eventTimer.sendElapsedTime(j - j2, info);
				eventTimer.lastRestart = 0;
				return;
			}
			return;
		}
		eventTimer.totalTimes.put(str, intValue);
	}
}
