/*
 * Mutable holder of media metadata fields, either empty or copied from a MetadataRecord. Fields
 * are set directly, except the image and its type, which setImage sets as a pair.
 */
package app.core2;

public final class MetadataBuilder
{
	public CharSequence title;
	public CharSequence subtitle;
	public CharSequence description;
	public CharSequence heading;
	public CharSequence caption;
	public byte[] imageData;
	public Integer imageType;
	public Integer number;
	public Integer total;
	public Integer index;
	public Integer count;
	public Integer year;
	public Integer month;
	public Integer day;
	public Integer rating;
	public CharSequence author;
	public CharSequence editor;
	public CharSequence publisher;
	public CharSequence genre;
	public CharSequence note;

	// Keeps an existing image of type 3 unless the new one is also of type 3.
	public final MetadataBuilder setImage(final byte[] data, final int pictureType)
	{
		// Example: after setImage(a, 3), setImage(b, 5) leaves a in place while setImage(b, 3)
		// replaces it; with no image stored, any type is accepted.
		if (imageData != null && !MediaUtil.areEqual(pictureType, Integer.valueOf(3)) && MediaUtil.areEqual(imageType, Integer.valueOf(3)))
		{
			return this;
		}
		// Cloning keeps later edits to the caller's array out of the stored image; null data
		// throws NullPointerException.
		imageData = data.clone();
		imageType = pictureType;
		return this;
	}


	public MetadataBuilder()
	{
	}


	/**
	 * The record must be non-null; each of its fields is copied one to one.
	 */
	public MetadataBuilder(final MetadataRecord metadata)
	{
		title = metadata.title;
		subtitle = metadata.subtitle;
		description = metadata.description;
		heading = metadata.heading;
		caption = metadata.caption;
		// The record's array reference is taken as is, not cloned as in setImage.
		imageData = metadata.imageData;
		imageType = metadata.imageType;
		number = metadata.number;
		total = metadata.total;
		index = metadata.index;
		count = metadata.count;
		year = metadata.year;
		month = metadata.month;
		day = metadata.day;
		rating = metadata.rating;
		author = metadata.author;
		editor = metadata.editor;
		publisher = metadata.publisher;
		genre = metadata.genre;
		note = metadata.note;
	}
}
