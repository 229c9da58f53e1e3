package app.core2;

/** The ad runtime's settings that a load may change: whether the device is in test mode. */
public class AdSettings {
    public boolean testMode;

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
