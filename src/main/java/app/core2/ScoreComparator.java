/*
 * Orders objects by descending score: with scores 7 and 3, compare returns 3 - 7 = -4, so the
 * higher score comes first.
 */
package app.core2;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class ScoreComparator implements Comparator {

  public final Scorer scorer;

  public ScoreComparator(Scorer scorer) {
    this.scorer = scorer;
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    Scorer scorer = this.scorer;
    Pattern pattern = PatternHolder.PATTERN;
    return scorer.score(obj2) - scorer.score(obj1);
  }
}
