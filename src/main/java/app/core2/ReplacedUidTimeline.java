/*
 * Wraps a timeline and hides two uids behind placeholders. A window whose uid equals windowUid
 * reports the window placeholder, and a period of adUid reports placeholderUid. Lookups by
 * placeholderUid are mapped back to adUid.
 */
package app.core2;

public final class ReplacedUidTimeline extends ForwardingMediaTimeline {

  public final Object windowUid;
  public final Object adUid;

  /** Return ReplacedUidTimeline, but with a new underlying timeline. */
  public ReplacedUidTimeline withTimeline(Timeline timeline) {
    return new ReplacedUidTimeline(timeline, windowUid, adUid);
  }

  public ReplacedUidTimeline(Timeline timeline, Object windowUid, Object adUid) {
    super(timeline);
    this.windowUid = windowUid;
    this.adUid = adUid;
  }

  @Override
  public TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    // The wrapped timeline fills the window first, and only its uid may then be swapped.
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    if (MediaUtil.areEqual(window.uid, windowUid)) {
      window.uid = TimelineWindow.PLACEHOLDER_UID;
    }
    return window;
  }

  public static final Object placeholderUid = new Object();

  @Override
  public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The period's window uid is replaced only when setIds is true.
    if (MediaUtil.areEqual(period.windowUid, adUid) && setIds) {
      period.windowUid = placeholderUid;
    }
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // With adUid null, the placeholder uid is passed on unchanged.
    return timeline.getIndexOfPeriod(placeholderUid.equals(uid) && adUid != null ? adUid : uid);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    // Inverse of getIndexOfPeriod: the real ad uid is reported as placeholderUid, and other uids
    // pass through.
    return MediaUtil.areEqual(uid, adUid) ? placeholderUid : uid;
  }
}
