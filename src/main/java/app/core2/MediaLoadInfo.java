package app.core2;

public class MediaLoadInfo {
}
