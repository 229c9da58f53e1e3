package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class ListenableTaskTest {

    @Test
    public void runsTheCallableOnceItsInputsAreDoneAndCarriesItsFailure() throws Exception {
        ListenableTask done = new ListenableTask(Arrays.asList(Futures.immediateFuture(1), Futures.immediateFuture(2)),
                true, DirectExecutor.INSTANCE, () -> "built");
        assertEquals("built", done.get());

        IllegalStateException thrown = new IllegalStateException();
        ListenableTask failing = new ListenableTask(Arrays.asList(Futures.immediateFuture(1)), true,
                DirectExecutor.INSTANCE, () -> {
                    throw thrown;
                });
        try {
            failing.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(thrown, e.getCause());
        }
    }
}
