package app.core2;

/** The builder of one bundle request's component graph: the request record and holder its caller sets, built into the request's component. */
public abstract class BundleComponentBuilder {
    public RequestRecord requestRecord;
    public Holder holder;

    public abstract BundleComponent build();
}
