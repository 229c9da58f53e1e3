package app.core2;

public class CacheEntry2 {
}
