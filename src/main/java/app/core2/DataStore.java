package app.core2;

/** Holds the ad's web view once the renderer has it, for the listeners registered beside it. */
public class DataStore {
    public Object config;
}
