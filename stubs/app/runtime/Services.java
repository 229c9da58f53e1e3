// Stand-in for app.runtime.Services, the ad SDK's holder of runtime-wide services, which the first commit does not
// hold: the one service its callers use, the idle timer an ad load resets.
package app.runtime;

public final class Services {
    public static final Services instance = new Services();

    public final IdleTimer delayedTask = new IdleTimer();

    private Services() {
    }
}
