// Stand-in for Glide's array pool (pools.BytePool), which its readers are handed for their buffers.
package pools;

public interface BytePool {
}
