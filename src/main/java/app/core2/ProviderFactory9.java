/*
 * A supplier whose get does one of six jobs, picked by kind. Kinds 0 and 1 wrap a merged set, kind
 * 2 builds a drawable adapter holder from overlay info, and kind 3 chooses an AdMode from the
 * config's mode code. Kinds 4 and 5 wrap a clock or a task holder, and any other kind returns
 * null.
 */
package app.core2;

import app.time.Clock;

public final class ProviderFactory9 implements Provider3 {

    public final int kind;
    /**
     * The expected type of source depends on kind, so a source that doesn't match its kind fails
     * with ClassCastException only when get runs.
     */
    public final Object source;

    @Override
    public final Object get() {

        switch (kind) {

            case 0:
                return new ReadOnlySetHolder(
                        ((SetMerger) (Supplier) source).get()
                );

            case 1:
                return new ListenerSet2(
                        ((SetMerger) (Supplier) source).get()
                );

            case 2: {

                DrawableAdapterFactory factory =
                        (DrawableAdapterFactory) (Supplier) source;

                AdOverlayInfo adapterSource =
                        ((AdInfoSource) factory.provider).getInfo();

                DrawableAdapter drawable =
                        new DrawableAdapter(adapterSource);

                return new ValueHolder2(drawable);
            }

            case 3: {

                AdMode adMode;

                ConfigProvider5 provider =
                        (ConfigProvider5) (Supplier) source;

                AdRequestConfig config =
                        provider.getConfig();

                IntSetterConsumer field =
                        config.bridgeHelper;

                // A null bridgeHelper throws NullPointerException here.
                int modeCode = field.mode;

                // Only mode 3 selects FOR_MODE_THREE; any other code, including 0, gives
                // FOR_OTHER_MODES.
                if (modeCode != 3) {
                    adMode = AdMode.FOR_OTHER_MODES;
                } else {
                    adMode = AdMode.FOR_MODE_THREE;
                }

                CodecUtil.checkNotNull(adMode);

                return adMode;
            }

            case 4: {

                // Kinds 4 and 5 call get on source and cast the result, whereas kinds 0 to 3 cast
                // source itself.
                Clock clock =
                        (Clock) ((Supplier) source).get();

                return new ClientHolder(clock);
            }

            case 5: {

                TaskHolder holder =
                        (TaskHolder) ((Supplier) source).get();

                return new AdEventRelay(holder);
            }

            default:
                return null;
        }
    }

    public ProviderFactory9(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
