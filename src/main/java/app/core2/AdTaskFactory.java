package app.core2;

/** Makes the part of the ad graph that loads one ad for a mediation adapter's service bridge. */
public abstract class AdTaskFactory {
    public abstract AdTask create(AdsContainer container, AdTaskCallback callbackModule);
}
