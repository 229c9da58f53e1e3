package app.core2;

import android.os.IInterface;

/** The per-session binder interface that RemoteAppService.getSession hands back; callers only pass it on. */
public interface RemoteInterface extends IInterface {
}
