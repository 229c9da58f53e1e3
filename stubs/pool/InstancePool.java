// Stand-in for AndroidX's Pools.SimplePool (pool.InstancePool): keeps up to a number of released instances for reuse.
package pool;

public final class InstancePool<T> {
    private final Object[] pool;

    public InstancePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
}
