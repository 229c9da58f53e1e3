package app.core2;

public interface PositionTracker {
    long getPosition();

    void setCallback(AdResponse adResponse);

    AdResponse getConfig();
}
