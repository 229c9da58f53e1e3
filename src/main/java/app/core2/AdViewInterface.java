package app.core2;

/** An ad view its dispatcher asks to load (again) once its loader can take the request. */
public interface AdViewInterface {
    void maybeLoad();
}
