package app.core2;

/**
 * A remote service's connection: the part released once its calls are done (app.util.DispatchRunnable), and the
 * service it hands over once connected (RemoteCallback2).
 */
public class RemoteServiceHolder {
    public Releasable remote;
    public app.base.ServiceClient result;
}
