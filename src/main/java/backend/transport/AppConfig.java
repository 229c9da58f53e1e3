package backend.transport;

// AppConfig: looks up the transport backend registered under a name.
public interface AppConfig {
    SeekMap getBackend(String name);
}
