// Stand-in for the event transport's priority (modes.AlignmentMode): the three levels that AlignmentModeMap
// numbers 0, 1, 2.
package modes;

public enum AlignmentMode {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
