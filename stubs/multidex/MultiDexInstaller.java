// Stand-in for AndroidX MultiDex's installer (MultiDex.install, under the package name the bundled SDK uses), which the
// first commit does not hold. The app runs on ART (API 21 and up), which loads every dex file of the APK itself, so
// there is nothing to install.
package multidex;

import android.content.Context;

public final class MultiDexInstaller {

    private MultiDexInstaller() {
    }

    public static void install(final Context context) {
        // ART loads the secondary dex files itself
    }
}
