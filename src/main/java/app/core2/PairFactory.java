/*
 * Provider whose get() builds a RunnerBinding from a BindingConfig taken from the first supplier
 * and a task runner from the second. The second supplier must be a CompositeProviderFactory.
 */
package app.core2;

public final class PairFactory implements Provider3 {
  public final Supplier first;

  public final Supplier second;

  public PairFactory(Supplier first, Supplier second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final RunnerBinding get() {
    BindingConfig config = (BindingConfig)first.get();
    DefaultTaskRunner runner = ((CompositeProviderFactory)second).get();
    return new RunnerBinding(config, runner);
  }
}
