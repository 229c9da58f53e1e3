/*
 * After the Play services request finishes, decides whether to keep its outcome, fall back to the
 * local ID, or replace the failure with a plain exception carrying a fixed message.
 */
package velvotor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import text.StringDecoder;

public final class VelvoTorFallbackContinuation implements Continuation {
    public final VelvoTorManager client;

    public VelvoTorFallbackContinuation(VelvoTorManager velvoTorManager) {
        this.client = velvoTorManager;
    }

    @Override
    public final Object then(Task task) {
        VelvoTorManager velvoTorManager = this.client;
        // Successful and cancelled tasks pass through unchanged.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            // Only ApiException carries a status code, so other failures are returned as they are.
            if (!(exception instanceof app.api.ApiException)) {
                return task;
            }
            int statusCode = ((app.api.ApiException) exception).status.d;
            // Codes 43001, 43002, 43003 and 17 go to the local client; 17 is what
            // GmsVelvoTorClient produces when the service check fails.
            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                // Code 43000 becomes an Exception with a fixed message.
                if (statusCode == 43000) {
                    return Tasks.forException(
                            new Exception(
                                     StringDecoder.decode
                                            ("", "")));
                }
                // Code 15 also becomes an Exception with its own message; any other code keeps the
                // original failed task.
                return statusCode == 15 ? Tasks.forException(
                        new Exception(StringDecoder.decode
                                ("", ""))) : task;
            }
            // these status codes fall back to the locally generated ID
            return velvoTorManager.localClient.getVelvoTorInfo();
        }
        return task;
    }
}
