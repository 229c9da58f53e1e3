package app.core2;

/** Whether only FIPS-approved primitives may be registered; this build carries no FIPS-only module, so it is off. */
public class FipsCheck {
    public static boolean isEnabled() {
        return false;
    }
}
