// Stand-in for androidx.fragment.app.v, a class under the AndroidX Fragment package's minified names that the ad
// code uses as the base of its callbacks: each step is empty here, and a subclass overrides the ones it hears.
package androidx.fragment.app;

public abstract class v_2 {

    public void k() {
    }

    public void o() {
    }

    public void t() {
    }

    /** The request failed, with message. */
    public void v(String message) {
    }
}
