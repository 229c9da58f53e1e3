// Stand-in for the Google Mobile Ads mediation API's adapter that is told when immersive mode is switched. No
// network adapter is bundled, so nothing implements it here.
package app.mediation2;

public interface ImmersiveModeAdapter {
    void onImmersiveModeUpdated(boolean enabled);
}
