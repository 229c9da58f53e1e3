/*
 * Holds two volatile pieces of per-instance state, a set of throwables and an int counter, and
 * picks one static helper that all instances share for updating them atomically. The static block
 * first tries a helper built on reflective field updaters. If building either updater throws any
 * RuntimeException or Error, it uses a synchronized helper instead and logs the caught throwable
 * at SEVERE level.
 */
package app.core2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

import app.strings.StringTable;

public abstract class AbstractFutureState extends BaseTrackedValue {
    public static final Logger logger = Logger.getLogger(AbstractFutureState.class.getName());
    public static final Logger4 atomicHelper;
    // The fields j and k are looked up by name through the field updaters below.
    @CheckForNull
    public volatile Set<Throwable> j = null;
    public volatile int k;

    static {
        Logger4 helper;
        Throwable th;
        try {
            th = null;
            helper = new FieldUpdaterHelper(AtomicReferenceFieldUpdater.newUpdater(AbstractFutureState.class, Set.class, StringTable.decode("", "")), AtomicIntegerFieldUpdater.newUpdater(AbstractFutureState.class, StringTable.decode("", "")));
        } catch (RuntimeException | Error th2) {
            th = th2;
            helper = new SynchronizedHelper();
        }
        // The helper is assigned from whichever branch ran, so the final static field is set
        // before the failure, if any, is logged.
        atomicHelper = helper;
        if (th != null) {
            logger.logp(Level.SEVERE, StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), th);
        }
    }

    public AbstractFutureState(int i) {
        // The counter's starting value comes straight from the caller, before the atomic helper
        // ever touches this instance.
        this.k = i;
    }
}
