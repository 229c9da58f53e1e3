/*
 * Builder that collects a request TagSetter and a response Placeholder2 through chained setters,
 * then constructs an AdLoaderComponent from the runtime config, these fields and freshly created
 * helper objects.
 */
package app.core2;

public final class ComponentBuilder2 implements ResultBuilder {
    public final AdsRuntimeConfig context;
    public TagSetter moduleB;
    public AppDependencies appDeps;
    public Holder configModule;
    public Placeholder2 dispatcher;

    public ComponentBuilder2( AdsRuntimeConfig component2) {
        context = component2;
    }

    @Override
    public final ResultBuilder withRequest(TagSetter moduleB) {
        this.moduleB = moduleB;
        return this;
    }

    @Override
    public final ResultBuilder withResponse(Placeholder2 dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    @Override
    public final AbstractAdLoader2 build() {
        // configModule and appDeps are only set by direct field assignment and are checked before
        // use, while dispatcher and moduleB are passed on without a check.
        CodecUtil.checkInstance(configModule, Holder.class);
        CodecUtil.checkInstance(appDeps, AppDependencies.class);
        return new AdLoaderComponent(context, new VersionStringComparator(), new SignalModule(), new Futures(), new CryptoKeyFactory(), configModule, appDeps, dispatcher, moduleB);
    }

}
