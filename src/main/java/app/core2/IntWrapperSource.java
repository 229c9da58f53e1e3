package app.core2;

/** Where a wrapped int value comes from (see IntWrapperBase). */
public interface IntWrapperSource {
}
