/*
 * Holds a key and value string pair that can be parceled and applied to a MetadataBuilder.
 * populate matches the key against five known names and copies the value into the matching builder
 * field. Equality and hashing use both strings, and the parcel layout is key first, then value.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.checks.HashUtils;
import format.MessageFormatter;
import strings.MessageBuilder;

@Deprecated
public class ParcelableEntry implements MetadataEntry
{
  public final String key;
  public final String value;
  
  public ParcelableEntry(String key, String value)
  {
    this.key = key;
    this.value = value;
  }
  
  @Override
  public int describeContents()
  {
    // Zero, because the entry carries only strings and no file descriptors.
    return 0;
  }
  
  @Override
  public final void populate(MetadataBuilder paramMetadataBuilder)
  {
    String str = this.key;
    int i = -1;
    // Two-step string switch: the hash code picks a candidate name, equals confirms it, and i
    // becomes the field index. A key that matches no name leaves i at -1.
    switch (str.hashCode()) {
    default: 
      break;
    case 1939198791: 
      if (str.equals(MessageBuilder.decode("", "")))
        i = 1; 
      break;
    case 79833656: 
      if (str.equals(MessageBuilder.decode("", "")))
        i = 0; 
      break;
    case 62359119: 
      if (str.equals(MessageBuilder.decode("", "")))
        i = 2; 
      break;
    case 428414940: 
      if (str.equals(MessageBuilder.decode("", ""))) {
        i = 4;
      }
      break;
    case 1746739798: 
      if (str.equals(MessageBuilder.decode("", ""))) {
        i = 3;
      }
      break;
    }
    // With i still at -1 nothing is set, so unknown keys leave the builder unchanged.
    switch (i) {
    case 0: 
      paramMetadataBuilder.title = this.value;
      break;
    case 1: 
      paramMetadataBuilder.subtitle = this.value;
      break;
    case 2: 
      paramMetadataBuilder.heading = this.value;
      break;
    case 3: 
      paramMetadataBuilder.caption = this.value;
      break;
    case 4: 
      paramMetadataBuilder.description = this.value;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // The same concrete class is required, so an instance of a subclass never equals a
    // ParcelableEntry.
    if ((paramObject != null) && (getClass() == paramObject.getClass())) {
      ParcelableEntry localParcelableEntry = (ParcelableEntry)paramObject;
      if ((this.key.equals(localParcelableEntry.key)) && (this.value.equals(localParcelableEntry.value))) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Adds the value's hash to a combined hash of the key, so entries that are equal also hash
    // equally.
    return HashUtils.combineHash(this.key, 527, 31) + this.value.hashCode();
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Writes the key first and then the value; the Parcel constructor reads them in the same
    // order, and the two must stay in step.
    paramParcel.writeString(this.key);
    paramParcel.writeString(this.value);
  }
  
  public ParcelableEntry(Parcel parcel)
  {
    this.key = parcel.readString();
    this.value = parcel.readString();
  }
  
  @Override
  public final String toString()
  {
    String key = this.key;
    String value = this.value;
    // Formats the key and value into one string through MessageFormatter.
    return MessageFormatter.format("", "", new StringBuilder(), key, "", "", value);
  }
  
  /**
   * Android looks this creator up when unparceling this type.
   */
  public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreator2();
}
