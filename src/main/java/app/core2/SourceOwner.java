package app.core2;

/** The ad video player a data source factory serves: it hears of its sources' transfers and holds their settings. */
public abstract class SourceOwner implements EventListener2, TransferObserver {
    public final SourceSettings settings;

    public SourceOwner(SourceSettings settings) {
        this.settings = settings;
    }
}
