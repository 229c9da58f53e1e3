// Stand-in for the Google Mobile Ads mediation API's app-open ad (the ad an adapter hands back when its app-open
// ad has loaded): it shows itself.
package app.mediation2;

public interface AppOpenAdShower {
    void show();
}
