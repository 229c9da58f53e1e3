package rb;

import ob.z_2;

/** An adapter that may hand its work on to another: c() gives the one that does it. */
public abstract class o_2<T> extends z_2<T> {
    public abstract z_2<T> c();
}
