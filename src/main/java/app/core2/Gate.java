/*
 * Signal flag guarded by the object's monitor: open raises it once and wakes every waiter, await
 * blocks until it is raised, and consume reads and clears it.
 */
package app.core2;

public final class Gate {
    public boolean signaled;

    public final synchronized boolean consume() {
        boolean wasSignaled = signaled;
        signaled = false;
        return wasSignaled;
    }
    public final synchronized void await() {
        // Interrupts don't end the wait; the interrupt status is restored once the flag is seen.
        boolean interrupted = false;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
    public final synchronized boolean open() {
        if (signaled) {
            return false;
        }
        signaled = true;
        notifyAll();
        return true;
    }
}
