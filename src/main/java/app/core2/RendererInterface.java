package app.core2;

import android.os.IInterface;

/** The binder interface of a remote ad renderer: its bound interface, destroy, initialize and its integration's interface. */
public interface RendererInterface extends IInterface {
}
