package app.core2;

import android.app.Activity;
import android.content.Context;

import ads.webview.RequestPair;

/** Host of an internal ad view. */
public interface AdViewHost
    extends BridgeContainer {

    void setVisible(boolean state);

    void setAdState(int state);

    void setAdFormat(int format);

    void setViewWidth(int width);

    void setViewHeight(int height);

    void setViewOffset(int offset);

    int getPosition();

    int getIndex();

    /**
     * Gets the ad event reporter for the given type.
     *
     * @param type The event name
     */
    AbstractEventReporter getEventReporter(String type);

    int getWidth();

    int getHeight();

    int getDepth();

    AdConfig getConfig();

    Activity getActivity();

    ChainedEntry getChainedEntry();

    void setPriority(int priority);

    ResultHolder3 getResultHolder();

    RequestPair getRequestPair();

    PlaybackState getPlaybackState();

    String getAdUnitId();

    void clear();

    String getTag();

    Context getContext();

    ConnectionMode getConnectionMode();
    
    void dispose();

    void setPadding(int newSpec);

    void setBackgroundColor(int i);

    ViewContainer getContainer();

    int getMaxWidth();

    int getMaxHeight();

    void setBorderColor(int color);

    void setTimeout(int timeoutMillis);

    void onFirstPositionUpdate();

    void setPlaybackState(PlaybackState newState);

    /**
     * Registers an ad event reporter for the given type.
     *
     * @param callbackType The event name
     * @param reporter The reporter to add
     */
    void registerReporter(String callbackType, AbstractEventReporter reporter);

    /** The name under which the host's media downloads are cached. */
    String getCacheName();

    /** The cache flags the host's media downloads are cached with. */
    int getBufferSize();

    void scheduleRefresh(boolean loadImmediately, long refreshRateMillis);
}
