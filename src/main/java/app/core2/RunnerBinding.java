package app.core2;

/** A task runner bound to the config it runs under, as PairFactory provides it. */
public final class RunnerBinding {
    public final BindingConfig config;
    public final DefaultTaskRunner runner;

    public RunnerBinding(BindingConfig config, DefaultTaskRunner runner) {
        this.config = config;
        this.runner = runner;
    }
}
