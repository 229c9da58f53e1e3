/*
 * Finds a pair of hexadecimal numbers in metadata text and records them as start and end.
 * matchesMetadata scans track entries for a comment or user text frame with the expected
 * description. It returns true at the first entry whose text parses, so the fields hold that
 * entry's values.
 */
package app.core2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.MessageBuilder;

public final class RangeParser {
  public static final Pattern RANGE_PATTERN = Pattern.compile(MessageBuilder.decode("",
      ""));
  /**
   * Both stay -1 until a successful parse stores values.
   */
  public int end = -1;
  public int start = -1;
  
  public final boolean parseRange(String string) {
    Matcher matcher = RANGE_PATTERN.matcher(string);
    
    // Only the first match is used. Groups 1 and 2 are read as base 16, so groups "0" and "a00"
    // would give start 0 and end 2560, which is accepted because end is positive.
    if (matcher.find()) {
      try {
        int start = Integer.parseInt(matcher.group(1), 16);
        int end = Integer.parseInt(matcher.group(2), 16);

        // A pair where neither value is positive is rejected and leaves the fields as they were.
        if ((start > 0) || (end > 0)) {
          this.start = start;
          this.end = end;
          return true;
        }
      }
      catch (NumberFormatException ex) {
        // Hex values beyond int range also end up here.
        return false;
      }
    }
    
    return false;
  }
  
  public final boolean matchesMetadata(TrackList metadata)
  {
    for (int i = 0; i < metadata.tracks.length; i++) {
      MetadataEntry localEntry = metadata.tracks[i];
      
      if ((localEntry instanceof CommentFrame)) {
        CommentFrame localCommentFrame = (CommentFrame)localEntry;
        if ((MessageBuilder.decode("", "").equals(localCommentFrame.description)) && (parseRange(localCommentFrame.text)))
        {
          return true;
        }
      }
      else if ((localEntry instanceof UserTextFrame)) {
        UserTextFrame localUserTextFrame = (UserTextFrame)localEntry;
        // For user text frames, the range is read from the language field once both the
        // description and the value match.
        if ((MessageBuilder.decode("", "").equals(localUserTextFrame.description)) && (MessageBuilder.decode("", "").equals(localUserTextFrame.value)) && (parseRange(localUserTextFrame.language)))
        {
          return true;
        }
      }
    }
    
    return false;
  }
}
