package app.core2;

import android.os.IInterface;

/** The binder listener an ad manager is handed for its native ad options (IAdManager transaction 19). */
public interface NativeAdOptionsParcel extends IInterface {
}
