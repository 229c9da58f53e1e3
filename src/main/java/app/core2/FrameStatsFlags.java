package app.core2;

import app.text.StringTable;

/** Whether an ad video's frame statistics are reported; off, as there is no service to report to. */
public class FrameStatsFlags {
    public static final FlagValue enabled = FlagValue.ofBoolean(StringTable.decode("", ""), false);
}
