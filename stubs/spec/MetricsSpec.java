// Stands in for the outside library's MetricsSpec, which the project names only as the type of a Metrics
// constructor's parameter (the constructor reads nothing from it).
package spec;

public final class MetricsSpec {
}
