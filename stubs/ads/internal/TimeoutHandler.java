// Stands in for the fallback the signal graph runs when the ads service fails or times out (Play services' own
// process), which the project doesn't carry: with no service there is no other source of signals, so the failure is
// passed on and the signals future fails through its callers' error path.
package ads.internal;

import app.core2.Mapper;
import app.core2.RequestParcel;

public final class TimeoutHandler implements Mapper<Throwable, Object> {
    public final ClickEventFunction function;
    public final RequestParcel request;
    public final int callingUid;

    public TimeoutHandler(ClickEventFunction function, RequestParcel request, int callingUid) {
        this.function = function;
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public final Object apply(Throwable failure) {
        throw new IllegalStateException(failure);
    }
}
