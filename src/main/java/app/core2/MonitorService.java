/*
 * Declares the calls a remote native ad answers across a binder: text and image assets, rating,
 * views wrapped as objects, video state, extras, and the setup, tracking and teardown of views.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.wrapper.ObjectWrapper;

/** A mediated native ad across the binder: its assets, its views and its video, and the views it tracks. */
public interface MonitorService extends IInterface {
    /**
     * Each call may throw RemoteException when the binder call fails.
     */
    String getAdvertiser() throws RemoteException;

    List getImages() throws RemoteException;

    String getStore() throws RemoteException;

    RemoteMetadata getAdvertiserIcon() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getBody() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getPrice() throws RemoteException;

    AdListenerDelegate getVideoController() throws RemoteException;

    ServiceInterface3 getIcon() throws RemoteException;

    /**
     * Views come wrapped in ObjectWrapper so they can pass across the binder.
     */
    ObjectWrapper getPrimaryView() throws RemoteException;

    ObjectWrapper getMediaView() throws RemoteException;

    ObjectWrapper getSecondaryView() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    boolean getOverrideImages() throws RemoteException;

    void destroy() throws RemoteException;

    void initializeViews(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException;

    /**
     * Pairs with untrackView, which takes the same wrapper type.
     */
    void trackView(ObjectWrapper wrapper) throws RemoteException;

    /**
     * Duration, current time and volume are read as floats from the ad's video.
     */
    float getDuration() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getVolume() throws RemoteException;

    void untrackView(ObjectWrapper wrapper) throws RemoteException;
}
