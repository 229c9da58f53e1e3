/*
 * Opens a stream that yields a fixed byte prefix before the contents of a wrapped stream config,
 * and passes the prefix length to the combined stream along with both parts.
 */
package app.core2;

public final class StreamSourceWrapper implements StreamConfig2, Consumer {

	public final Object source;
	public final Object prefix;

	@Override
	public final void onResult(Object obj) {
		LoadListener listener = (LoadListener) obj;
	}

	public StreamSourceWrapper(Object obj, Object obj2) {
		this.source = obj;
		this.prefix = obj2;
	}

	@Override
	public final StreamHandle openStream() {
		StreamConfig2 config = (StreamConfig2) this.source;
		byte[] bytes = (byte[]) this.prefix;
		int size = StreamDefaults.bufferSize;
		StreamHandle inner = config.openStream();
		BytesSource bytesSource = new BytesSource(bytes);
		return new CombinedStream(bytesSource, bytes.length, inner);
	}
}
