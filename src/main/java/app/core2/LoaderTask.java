package app.core2;

/** A loader's step run on its executor: kind 0 applies a config loader's config; kind 2 fails an ad load that has no ad unit. */
public final class LoaderTask implements Runnable {
    public final Object target;
    public final int kind;

    public LoaderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConfigLoader2) this.target).applyConfig();
                return;
            default:
                ((AbstractAdLoader) this.target).signals.onFailure(ErrorMapper.create(6, null, null));
        }
    }
}
