package app.core2;

/** The ad SDK's setting that names the script its ad client loads; empty by default, as there is no ad service. */
public class Config7 {
    public static final StringSetting CLIENT_KEY = new StringSetting("CLIENT_KEY", "");
}
