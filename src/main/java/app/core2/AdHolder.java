package app.core2;

import mediation.LoadedAd;

public class AdHolder {
    /** The ad a mediation adapter loaded for this holder. */
    public LoadedAd loadedAd;
    /** The video underlay the holder's tasks reload or hide (CleanupTask, DispatchTask). */
    public NonnullDefault view;
}
