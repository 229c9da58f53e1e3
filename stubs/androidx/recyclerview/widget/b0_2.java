// Stand-in for AndroidX RecyclerView's SortedList (minified name): its items in order (a, the first c of them)
// and a_2, the callback that orders and compares them.
package androidx.recyclerview.widget;

import java.util.Comparator;

public class b0_2<T> {
    public T[] a;
    public int c;

    public b0_2(T[] items, int size) {
        a = items;
        c = size;
    }

    public abstract static class a_2<T2> implements Comparator<T2> {
        @Override
        public abstract int compare(T2 o1, T2 o2);

        /** Whether the two items show the same contents. */
        public abstract boolean a(T2 oldItem, T2 newItem);

        /** Whether the two are the same item. */
        public abstract boolean b(T2 item1, T2 item2);

        /** The list changed. */
        public abstract void c();
    }
}
