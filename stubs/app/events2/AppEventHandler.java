// Stands in for the Mobile Ads app-event listener (the ad API's callback for an ad's app events: a name and its
// data). The ad service is absent here, so no ad ever sends one.
package app.events2;

public interface AppEventHandler {
    void onAppEvent(String name, String data);
}
