package app.core2;

import mediation.LoadedAd;

public class AdHolder {
    /** The ad a mediation adapter loaded for this holder. */
    public LoadedAd loadedAd;
}
