package rb;

import ob.z_2;

/** The reflective adapters' family: a_2 is an adapter that reads and writes an object field by field. */
public final class n_2 {
    private n_2() {
    }

    public abstract static class a_2<T> extends z_2<T> {
    }
}
