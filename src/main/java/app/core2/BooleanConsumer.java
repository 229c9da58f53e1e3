/*
 * Callback that sets the enabled state of a Sink target to the flag fixed at construction.
 */
package app.core2;

public final class BooleanConsumer implements ResultCallback2 {
	public final boolean enabled;

	public BooleanConsumer(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final void onResult(Object target) {
		boolean value = enabled;
		((Sink)target).setEnabled(value);
	}
}
