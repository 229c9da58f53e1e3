package app.core2;

/** A step of a service binding, run on the binding's thread: onConnected when the service comes, releaseBinding when it goes. */
public abstract class BinderTask implements Runnable {
    public void onConnected() {
    }

    public void releaseBinding() {
    }

    @Override
    public final void run() {
        onConnected();
        releaseBinding();
    }
}
