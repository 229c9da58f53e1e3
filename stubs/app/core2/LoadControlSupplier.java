// Stand-in for the media player core's load-control source, which the first commit doesn't hold (PlayerSettings names
// it ExecutorHolder.DEFAULT, the name of an executor pair). The player stand-in buffers nothing, so it builds nothing.
package app.core2;

public final class LoadControlSupplier {
    public static final LoadControlSupplier DEFAULT = new LoadControlSupplier();
}
