// Stands in for the step names of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: ServiceFactory names its signals step by signalsTask when it chains it.
package ads.internal;

public enum ConfigKeys2 {
    signalsTask
}
