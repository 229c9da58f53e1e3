/*
 * Finds and records media period ids that match a player's position in its timeline. findMatch
 * returns the first candidate whose uid and ad indices agree with the player, and tries a given
 * primary id only when there are no candidates; matches holds the comparison. resolve rebuilds
 * result for a timeline, mapping each candidate, or the preferred, secondary and fallback keys, to
 * that timeline if its uid is present there and otherwise to the timeline it had in the previous
 * result.
 */
package app.core2;

import java.util.Objects;

public final class MatchResolver
{
	public MediaPeriodId2 fallbackKey;
	public MediaPeriodId2 preferredKey;
	public MediaPeriodId2 secondaryKey;
	public final PeriodInfo context;
	public ImmutableList candidates;
	public EmptyMaps result;

	public static MediaPeriodId2 findMatch(PlayerInterface player, ImmutableList candidates, MediaPeriodId2 primary, PeriodInfo instantiatedPeriodWindow) {
		Timeline timeline = player.getTimeline();
		int periodIndex = player.getPeriodIndex();
		Object object;
		// An empty timeline gives a null uid, which an equals that follows the Object contract
		// never matches.
		if (timeline.isEmpty()) {
			object = null;
		}
		else {
			object = timeline.getUidOfPeriod(periodIndex);
		}
		boolean playingAd = player.isPlayingAd();
		int i = 0;
		if (!playingAd && !timeline.isEmpty()) {
			PeriodInfo period = timeline.getPeriod(periodIndex, instantiatedPeriodWindow, false);
			player.getPosition();
			int sdkVersion = MediaUtil.SDK_VERSION;
			Objects.requireNonNull(period);
		}
		for (; i < candidates.size(); i += 1) {
			MediaPeriodId2 mediaperiodid = (MediaPeriodId2)candidates.get(i);
			// Ad state is read from the player again for each candidate.
			if (matches(mediaperiodid, object, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup())) {
				return mediaperiodid;
			}
		}
		// primary is consulted only for an empty list; with candidates and no match the result is
		// null even if primary would match.
		if (candidates.isEmpty() && primary != null && matches(primary, object, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInGroup())) {
			return primary;
		}
		return null;
	}

	/**
	 * Matches when value equals the uid and, during an ad, group and index equal the ad group and
	 * ad index; outside ads group and flags must both be -1. Example: playingAd false and group 0
	 * fails even with an equal uid.
	 */
	public static boolean matches(MediaPeriodId2 periodId, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInGroup) {
		if (!periodId.value.equals(periodUid)) {
			return false;
		}
		if (playingAd) {
			if (periodId.group != adGroupIndex) {
				return false;
			}
			if (periodId.index != adIndexInGroup) {
				return false;
			}
		}
		else if (periodId.group != -1 || periodId.flags != -1) {
			return false;
		}
		return true;
	}

	/**
	 * Null ids are skipped. An id whose uid the timeline contains maps to that timeline; otherwise
	 * it keeps its timeline from the previous result, and is left out when it had none.
	 */
	public final void addMatch(final MapBuilder zpInfoMap, final MediaPeriodId2 zpInfo, final Timeline timeline) {
		if (zpInfo == null) {
			return;
		}
		// getIndexOfPeriod returns -1 when the uid is not in the timeline.
		if (timeline.getIndexOfPeriod(zpInfo.value) != -1) {
			zpInfoMap.put(zpInfo, timeline);
		}
		else {
			Timeline zpTimeline = (Timeline)result.get(zpInfo);
			if (zpTimeline != null) {
				zpInfoMap.put(zpInfo, zpTimeline);
			}
		}
	}

	public MatchResolver(final PeriodInfo context) {
		super();
		this.context = context;
		PartitionRange sentinel = ImmutableList.EMPTY_RANGE;
		candidates = ImmutableList.EMPTY_LIST;
		// With no candidates and an empty result, a first resolve can only map keys whose uid is
		// in the given timeline.
		result = EmptyMaps.EMPTY;
	}

	public final void resolve(final Timeline timeline) {
		final MapBuilder zpInfoMap = new MapBuilder();
		// Without candidates, each key is skipped when equal to one already handled, so an id is
		// not put twice. Example: secondary equal to preferred is added once.
		if (candidates.isEmpty()) {
			addMatch(zpInfoMap, preferredKey, timeline);
			if (!Objects.equals(secondaryKey, preferredKey)) {
				addMatch(zpInfoMap, secondaryKey, timeline);
			}
			if (!Objects.equals(fallbackKey, preferredKey) && !Objects.equals(fallbackKey, secondaryKey)) {
				addMatch(zpInfoMap, fallbackKey, timeline);
			}
		}
		else {
			for (int i = 0; i < candidates.size(); i += 1) {
				addMatch(zpInfoMap, (MediaPeriodId2)candidates.get(i), timeline);
			}
			// fallback is added only when the candidate list does not already hold it.
			if (!candidates.contains(fallbackKey)) {
				addMatch(zpInfoMap, fallbackKey, timeline);
			}
		}
		// result is replaced whole, so any id not added in this pass is dropped.
		result = (EmptyMaps)zpInfoMap.build();
	}
}
