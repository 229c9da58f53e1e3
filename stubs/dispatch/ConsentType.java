// Stand-in for kotlinx.coroutines' dispatched continuation under a minified name (dispatch.ConsentType): a
// continuation that may hold a reusable cancellable task to hand back.
package dispatch;

import coroutine.Continuation2;
import job.CancellableTaskImpl;

public interface ConsentType extends Continuation2 {
    /** Takes the reusable task this continuation holds, or null. */
    CancellableTaskImpl claimTask();
}
