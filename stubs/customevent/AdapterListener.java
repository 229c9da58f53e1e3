// Stand-in for customevent.AdapterListener, the ad SDK's minified type of the listener a custom-event interstitial
// reports its events to (backend.transport.DelegatingCallback is one); no custom event in this build calls it, so it
// declares nothing.
package customevent;

public interface AdapterListener {
}
