package app.core2;

import android.os.IInterface;

/** The binder form of the reward a mediation adapter reports, as IMediaController.setSessionInfo takes it. */
public interface RemoteSessionInfo extends IInterface {
}
