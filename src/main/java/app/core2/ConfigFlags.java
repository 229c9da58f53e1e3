package app.core2;

public class ConfigFlags {
    /** Whether a playing video reports its stream's formats to the ad's web view. */
    public static final BooleanFlag formatReportFlag = new BooleanFlag(1, "FORMAT_REPORT_ENABLED", Boolean.FALSE);
}
