/*
 * An immutable pair of long values, start and end, with value equality, a combined hash and a
 * formatted string form.
 */
package app.core2;

import app.text.StringBuilderHelper;

public final class LongPair2 {
   /**
    * A shared pair with both values at 0.
    */
   public static final LongPair2 ZERO = new LongPair2(0L, 0L);
   public final long start;
   public final long end;

   public LongPair2(long start, long end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final String toString() {
      long start = this.start;
      long end = this.end;
      StringBuilder builder = new StringBuilder();
      // Formats both values into the builder with their fixed text pieces.
      StringBuilderHelper.appendPair("", "", builder, start, "", "", end);
      return com.applovin.exoplayer2.e.g.s_2.b("", "", builder);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && LongPair2.class == other.getClass()) {
         LongPair2 pair = (LongPair2)other;
         if(this.start == pair.start && this.end == pair.end) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is cut down to its low 32 bits before being combined. For example, start 1 and
      // end 2 give 1 * 31 + 2 = 33.
      int startHash = (int)this.start;
      int endHash = (int)this.end;
      return startHash * 31 + endHash;
   }
}
