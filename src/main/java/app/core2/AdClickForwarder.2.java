package app.core2;

public final class AdClickForwarder implements ObjectWrappers.AdClickListener {
    public final ServiceComponent owner;

    public AdClickForwarder(ServiceComponent figure) {
        owner = figure;
    }

    @Override
    public final void onAdClicked() {
        owner.clickListener.onAdClicked();
    }
}
