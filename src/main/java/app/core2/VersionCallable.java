package app.core2;

import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

/** Collects the host app's version name for the version signal (type 39); null when the package can't be read. */
public final class VersionCallable implements Callable {
    public final VersionedTaskProvider provider;

    public VersionCallable(VersionedTaskProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        String version = null;
        try {
            version = provider.context.getPackageManager().getPackageInfo(provider.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // no version to report
        }
        return new BundleStringWriter(version);
    }
}
