/*
 * Groups nine empty nested classes under one interface, which declares no methods. The nested
 * classes are implicitly public and static, so each can be created without an enclosing instance.
 */
package app.core2;

public interface ObjectWrappers {
    public static class AdClickListener {
    }

    public static class AdErrorParcel {
    }

    public static class AdRequestParcel {
    }

    public static class IntResultParcel {
    }

    public static class ObjectWrapperFactory {
    }

    public static class ParcelUtils {
    }

    public static class SessionHolder {
    }

    public static class ShaderRepository {
    }

    public static class VersionInfo {
    }
}
