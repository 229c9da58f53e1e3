// Stand-in for the Google Mobile Ads mediation API's adapter that follows its host's lifecycle (destroy, pause,
// resume). No network adapter is bundled, so nothing implements it here.
package app.mediation2;

public interface LifecycleAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
