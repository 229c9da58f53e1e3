// Stand-in for Kotlin's PlatformImplementations under a minified name (platform.PlatformImplementations): the
// implementations of the platform-dependent library calls for this JVM.
package platform;

public class PlatformImplementations {
    public static final PlatformImplementations IMPLEMENTATIONS = new PlatformImplementations();
}
