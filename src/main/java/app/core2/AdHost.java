package app.core2;

/** Where a page's preloaded ads are shown: the activity it is current in, once one is. */
public class AdHost {
    public ActivityHolder activityHolder;
}
