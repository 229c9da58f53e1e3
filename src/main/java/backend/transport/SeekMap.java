package backend.transport;

// SeekMap: a transport backend, as the registry hands it out.
public interface SeekMap {
}
