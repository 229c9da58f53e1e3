/*
 * Holds one period's identity, window link, duration, placeholder flag and ad schedule, and
 * answers per-ad questions by looking up ad groups in that schedule. Equality and hashing both
 * cover all six fields, so two instances with equal values work interchangeably as map keys.
 */
package app.core2;

import java.util.Objects;

public final class PeriodInfo {
  public Object periodId;
  public Object windowUid;
  public int windowIndex;
  public long durationUs;
  public boolean isPlaceholder;
  /**
   * Starts as AdScheduleState.EMPTY, so the ad lookups below need no null check unless a caller
   * assigns null.
   */
  public AdScheduleState adPlaybackState = AdScheduleState.EMPTY;

  public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
    AdGroupInfo adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    // A group count of -1 returns -9223372036854775807 without touching durationsUs. Any other
    // count requires adIndexInAdGroup to be a valid index into that array.
    return adGroup.count == -1 ? -9223372036854775807L : adGroup.durationsUs[adIndexInAdGroup];
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so an object of another class never
    // equals this one.
    if (o == null || !PeriodInfo.class.equals(o.getClass())) {
      return false;
    }
    PeriodInfo other = (PeriodInfo) o;

    if (!MediaUtil.areEqual(periodId, other.periodId)) {
      return false;
    }
    if (!MediaUtil.areEqual(windowUid, other.windowUid)) {
      return false;
    }
    if (windowIndex != other.windowIndex) {
      return false;
    }
    if (durationUs != other.durationUs) {
      return false;
    }
    if (isPlaceholder != other.isPlaceholder) {
      return false;
    }
    if (!MediaUtil.areEqual(adPlaybackState, other.adPlaybackState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int periodHash = periodId == null ? 0 : periodId.hashCode();
    periodHash += 217;
    periodHash *= 31;
    periodHash += (windowUid == null ? 0 : windowUid.hashCode());
    periodHash *= 31;
    periodHash += windowIndex;
    periodHash *= 31;
    // Folds the 64-bit duration into 32 bits by XOR-ing its high and low halves, the same way
    // Long.hashCode does.
    periodHash += (int) (durationUs ^ (durationUs >>> 32));
    int isPlaceholderHash = isPlaceholder ? 1 : 0;
    // 961 is 31 times 31, so this multiplication advances the hash by two steps before the
    // placeholder bit is added.
    periodHash *= 961;
    periodHash += isPlaceholderHash;
    periodHash *= 31;
    periodHash += adPlaybackState.hashCode();
    return periodHash;
  }

  public final void checkState() {
    Objects.requireNonNull(adPlaybackState);
  }

  public final int getAdCount(int adGroupIndex) {
    AdGroupInfo adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    // The result is whatever the group's nextAdIndex returns for a starting index of -1.
    return adGroup.nextAdIndex(-1);
  }

  public final void checkAdGroup(int adGroupIndex) {
    AdGroupInfo adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    // Throws NullPointerException when getAdGroup returns null for the index.
    Objects.requireNonNull(adGroup);
  }

  public final void checkAdState() {
    Objects.requireNonNull(adPlaybackState);
  }

  public final void checkAdGroupIndex(int adGroupIndex) {
    AdGroupInfo adGroup = adPlaybackState.getAdGroup(adGroupIndex);
    // Behaves the same as checkAdGroup and throws when the lookup yields null.
    Objects.requireNonNull(adGroup);
  }
}
