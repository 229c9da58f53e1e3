package backend.transport;

// BackendFactory: makes a transport backend for a backend request (the class a manifest entry names).
public interface BackendFactory {
    SeekMap create(BackendRequest request);
}
