package app.core2;

public class Debugger {
    public static class ConfigSender {
    }

    public static class DebugLog {
    }

    public static class JsonConverter {
    }

    public static class PlaybackSession {
    }

    public static class Sample {
    }

    public static class SettingsStore {
    }

    public static class SortedEntryList {
    }

    public static class StatsSnapshot {
    }

    public static class UrlHandler {
    }

    public static class WebUtils {
    }
}
