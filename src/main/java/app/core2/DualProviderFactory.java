/*
 * Builds a new object on every get() call and picks its type by kind: 0 yields an
 * AnalyticsListener, any other value an EventDispatcher4. The three suppliers feed the constructor
 * arguments, and dependencyThree is cast to a concrete supplier type, so each kind needs a
 * matching supplier or get() throws ClassCastException.
 */
package app.core2;

/** Creates one of two objects, chosen by {@code kind}. */
public final class DualProviderFactory implements Provider3 {

  public final Supplier dependencyOne;
  public final Supplier dependencyTwo;
  public final Supplier dependencyThree;
  public final int kind;

  public DualProviderFactory(Supplier dep1, Supplier dep2, Supplier dep3, int value) {
    this.kind = value;
    this.dependencyOne = dep1;
    this.dependencyTwo = dep2;
    this.dependencyThree = dep3;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new AnalyticsListener((ReportBuilder) this.dependencyOne.get(), (ResultHandler2) this.dependencyTwo.get(), ((SessionStateAdapter) this.dependencyThree).get());
      default:
        // dependencyTwo is not read in this branch, and a fresh EventBuffer is made for each call.
        return new EventDispatcher4((ExecutorConfig) this.dependencyOne.get(), new EventBuffer(), ((ComponentFactory2) this.dependencyThree).get());
    }
  }
}
