package app.core2;

/** When the measurement session counts an impression. */
public enum ImpressionType {
    DEFAULT, ALTERNATE, FIXED
}
