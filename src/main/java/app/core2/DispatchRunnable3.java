/*
 * Runnable whose kind, fixed at construction, picks the action on target: 0 detaches and then
 * reattaches a view when one is present, 1 loads an ad, 2 reports RequestException(3), and any
 * other kind fails the sink task's callback with error 6.
 */
package app.core2;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                NonnullDefault view = ((ViewHost) target).view;
                if (view != null) {
                    ((BridgeView) view).detach();
                    ((BridgeView) ((ViewHost) target).view).attach();
                }
            }
            case 1 -> ((AdLoadController) target).loadAd();
            case 2 -> ((EventCallback) target).onFailure(new RequestException(3));
            default -> ((AdSinkTask) target).callback.fail(ErrorMapper.create(6, null, null));
        }
    }

    public DispatchRunnable3(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
