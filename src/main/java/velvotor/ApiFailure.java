package velvotor;

/** The locally kept app-set id could not be stored. */
public final class ApiFailure extends Exception {
    public ApiFailure(String message) {
        super(message);
    }
}
