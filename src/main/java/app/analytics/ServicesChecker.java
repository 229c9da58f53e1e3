/*
 * Works out a status for the app's Context from what the app bundles. ServicesStatus, an inner
 * class tied to one checker, does all the work in its constructor. It first looks up a resource by
 * name, and only if that is missing does it test whether a named asset can be opened. The result
 * is a code with an optional message, or two nulls when neither resource nor asset is present.
 */
package app.analytics;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import strings.StringDecoder;
import utils.CommonUtils;

public final class ServicesChecker {
    public final Context context;
    public ServicesStatus status;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public ServicesChecker(Context context) {
        this.context = context;
        this.status = null;
    }

    public final class ServicesStatus {
        public final String statusCode;
        public final String statusMessage;

        public ServicesStatus() {
            boolean enabled;
            int serviceAvailable = CommonUtils.getResourceId(ServicesChecker.this.context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // A non-zero id means the resource exists. Its string becomes statusMessage, and the
            // asset check is skipped entirely.
            if (serviceAvailable != 0) {
                this.statusCode = StringDecoder.decode("", "");
                this.statusMessage = ServicesChecker.this.context.getResources().getString(serviceAvailable);
                AppLogger appLogger = AppLogger.instance;
                appLogger.verbose(StringDecoder.decode("", "") + this.statusMessage);
            }
            else {
                enabled = false;
                String assetName = StringDecoder.decode("", "");
                if (ServicesChecker.this.context.getAssets() != null) {
                    try {
                        // The stream is opened only to prove the asset exists and is closed at
                        // once. An IOException leaves enabled false, and so does a null
                        // AssetManager, which skips the try.
                        InputStream is = ServicesChecker.this.context.getAssets().open(assetName);
                        if (is != null) {
                            is.close();
                        }
                        enabled = true;
                    }
                    catch (IOException e) {
                        // Asset is not bundled
                    }
                }
                if (enabled) {
                    this.statusCode = StringDecoder.decode("", "");
                    this.statusMessage = null;
                    AppLogger appLogger2 = AppLogger.instance;
                    appLogger2.verbose(StringDecoder.decode("", ""));
                }
                else {
                    this.statusCode = null;
                    this.statusMessage = null;
                }
            }
        }
    }
}
