package app.core2;

/** The listening executor service under the name the service factory checks for. */
public interface DecoratedExecutorService extends ListeningExecutorService {
}
