/*
 * Supplies a RemoteConfig2 to code holding an implementation of this interface.
 */
package app.core2;

public interface RemoteConfigSource {
    RemoteConfig2 getRemoteConfig();
}
