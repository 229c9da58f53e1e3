/*
 * A one-method callback that receives a VersionInfo, which the nonnull-by-default annotation says
 * must not be null.
 */
package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface EventListener3 {
    void onEvent(app.remote2.VersionInfo versionInfo);
}
