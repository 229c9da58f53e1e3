/*
 * TrackedHelper subclass with an empty onInitialize, so initialization does no work.
 */
package app.measurement;

public final class NoopStage extends TrackedHelper {
    public NoopStage(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    public final void onInitialize() {
    }
}
