/*
 * Builds a new SessionInfo2 on each get call from five suppliers, read in the fixed order uq,
 * name, kb, xq, name override.
 */
package app.core2;

public final class ResultFactory implements Provider3 {
    public final Supplier uqProvider;
    public final Supplier nameProvider;
    public final Supplier kbProvider;
    public final Supplier xqProvider;
    public final Supplier nameOverrideProvider;

    @Override
    public final SessionInfo2 get() {
        // Three suppliers are cast to narrower types and read through getSession, getValue and
        // getResult instead of get. They must implement SessionProvider, StringProvider2 and
        // ResultSupplier3, or the cast throws ClassCastException.
        SessionProvider sessionProvider = (SessionProvider) uqProvider;
        RemoteConfig2 config = sessionProvider.getSession();

        StringProvider2 nameProvider2 = (StringProvider2) nameProvider;
        String name = nameProvider2.getValue();

        Supplier kbSupplier = (Supplier) kbProvider;
        Object kbValue = kbSupplier.get();
        StreamTracker tracker = (StreamTracker) kbValue;

        ResultSupplier3 xqSupplier = (ResultSupplier3) xqProvider;
        ResponseParser3 parser = xqSupplier.getResult();

        Supplier nameOverrideSupplier = (Supplier) nameOverrideProvider;
        Object nameOverrideValue = nameOverrideSupplier.get();
        // The override name is cast to String and passed through unchanged.
        String nameOverride = (String) nameOverrideValue;

        return new SessionInfo2(
                config,
                name,
                tracker,
                parser,
                nameOverride);
    }

    public ResultFactory(Supplier uqFactory, Supplier nameFactory, Supplier kbFactory, Supplier xqFactory, Supplier nameOverrideFactory) {
        uqProvider = uqFactory;
        nameProvider = nameFactory;
        kbProvider = kbFactory;
        xqProvider = xqFactory;
        nameOverrideProvider = nameOverrideFactory;
    }
}
