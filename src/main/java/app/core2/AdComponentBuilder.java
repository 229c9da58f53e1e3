package app.core2;

import ads.internal.RequestModule;

/** The builder of one fragment ad's component graph: the modules its caller sets, built into the ad's load component. */
public abstract class AdComponentBuilder {
    public RequestModule requestModule;
    public Holder holder;
    public CallbackAdapter3 callbackAdapter;
    public AdController controller;
    public ResultForwarder resultForwarder;
    public AdListener adListener;

    public abstract AdLoadFactory build();
}
