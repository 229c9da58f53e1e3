/*
 * Immutable pair of a RequestParcel, which may be null, and its Marker7 metadata.
 */
package app.core2;

import javax.annotation.Nullable;

public final class NullableItemPair {
	@Nullable
	public final RequestParcel message;
	public final Marker7 metadata;

	public NullableItemPair(RequestParcel message, Marker7 metadata) {
		this.message = message;
		this.metadata = metadata;
	}
}
