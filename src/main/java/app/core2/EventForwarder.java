/*
 * Message handler that drops messages whose arguments fail the owner's source id check and
 * otherwise queues a DispatchRunnable on the owner's executor.
 */
package app.core2;

import java.util.Map;

public final class EventForwarder implements MessageHandler {
	public final ConfigLoader owner;

	public EventForwarder(ConfigLoader manager) {
		owner = manager;
	}

	@Override
	public final void handle(Object trigger, Map args) {
		if (!ConfigLoader.matchesSourceId(owner, args)) {
			return;
		}

		owner.executor.execute(new DispatchRunnable(this, 2));
	}
}
