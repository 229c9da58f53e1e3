/*
 * Plain mutable width, height and scale holder; neither constructor sets a field, so each starts
 * at zero.
 */
package app.core2;

import spec.MetricsSpec;

public final class Metrics {
    public int width;
    public int height;
    public float scale;

    public Metrics() {}

    public Metrics(MetricsSpec metricsSpec) {}
}
