package app.core2;

/** The view settings a {@link BaseViewAd} starts from; EmptyResultView takes the default ones. */
public final class ViewDefaults {
    public static final ViewDefaults DEFAULT = new ViewDefaults();
}
