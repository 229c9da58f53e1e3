package app.core2;

/** The status an ad response's extras report for the signals they carry (1, 2, or 3 when unknown). */
public interface SignalSupplier {
    int getResponseStatus();
}
