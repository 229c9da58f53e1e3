package app.core2;

public class CacheResult {
}
