/*
 * Passes a fixed window index to the Sink given to onResult. The target is cast to MediaPeriodId
 * there but to RequestParcel in getLabel, so each call needs a target of that type.
 */
package app.core2;

public final class IndexedConsumer implements ResultCallback2 {
	public final Object target;
	public final int index;

	@Override
	public final void onResult(Object value) {
		MediaPeriodId mediaPeriod = (MediaPeriodId) target ;
		int windowIndex = index;
		Sink sink = (Sink) value;
		int yieldCount = PlayerStateHolder.YIELD_COUNT;
		PeriodState state = mediaPeriod.state;
		sink.setWindowIndex(windowIndex);
	}
	public final String getLabel() { return ((RequestParcel)target).packageName; }

	public IndexedConsumer(Object target, int index) {
		this.target = target;
		this.index = index;
	}
}
