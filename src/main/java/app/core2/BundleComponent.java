package app.core2;

/** The component graph of one bundle request: hands out the task that runs it. */
public abstract class BundleComponent {
    public abstract BundleRequestTask requestTask();
}
