package app.core2;

/** The ad format of a preloaded-request cache's configuration; its ordinal is the type code a ParcelableConfig parcels. */
public enum ConfigType {
    REWARDED,
    INTERSTITIAL,
    APP_OPEN
}
