/*
 * Position queries skip loaders that report Long.MIN_VALUE, meaning nothing more to buffer or
 * load, and take the minimum of the rest. When every loader reports MIN_VALUE, or there are no
 * loaders, the composite reports MIN_VALUE too. isLoading is true if any loader is loading, and
 * discardBuffer goes to all of them. continueLoading repeats passes until a pass makes no
 * progress.
 */
package app.core2;

/** Loads several loaders as one: it is as far as its least advanced loader and loads on whichever is furthest behind. */
public class CompositeSequenceableLoader implements SequenceableLoader {
    public final SequenceableLoader[] loaders;
    public final int kind;

    public CompositeSequenceableLoader(SequenceableLoader[] loaders, int kind) {
        this.loaders = loaders;
        this.kind = kind;
    }

    @Override
    public final long getBufferedPositionUs() {
        // Starting at MAX_VALUE lets the first real position win. For example, loaders at 5000,
        // MIN_VALUE and 3000 give 3000.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        // If MAX_VALUE is still left, no loader gave a real position, so the composite reports
        // itself finished as well.
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        for (SequenceableLoader loader : loaders) {
            loader.discardBuffer(positionUs);
        }
    }

    @Override
    public final boolean isLoading() {
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisPass;
        // Each pass recomputes the minimum, because loading one loader can change which loader is
        // now furthest behind.
        do {
            madeProgressThisPass = false;
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequenceableLoader loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                // Loaders whose next load is at or before the playback position are also fed, not
                // just the minimum. With positionUs 4000 and loaders next at 1000, 3000 and 9000,
                // the first two load this pass and the third waits.
                boolean isBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isBehind) {
                    madeProgressThisPass |= loader.continueLoading(positionUs);
                }
            }
            // The result is true if any pass made progress; the loop stops at the first pass in
            // which no loader advanced.
            madeProgress |= madeProgressThisPass;
        } while (madeProgressThisPass);
        return madeProgress;
    }
}
