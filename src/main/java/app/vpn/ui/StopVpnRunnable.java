/*
 * One shared, stateless runnable; each run calls m() on r5.c_2.a_5.
 */
package app.vpn.ui;

// Stops the VPN service.
public final class StopVpnRunnable implements Runnable {
    public static final StopVpnRunnable INSTANCE = new StopVpnRunnable();

    private StopVpnRunnable() {
    }

    @Override
    public void run() {
        r5.c_2.a_5.m();
    }
}
