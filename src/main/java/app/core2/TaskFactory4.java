/*
 * Abstract factory that creates a MediaSourceModule from an ads container and session options.
 */
package app.core2;

public abstract class TaskFactory4 extends ConfigMarker implements TypedProvider {
    public abstract MediaSourceModule createTask(AdsContainer adsContainer, SessionOptions request);
}
