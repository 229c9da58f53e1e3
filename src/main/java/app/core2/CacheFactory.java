package app.core2;

public class CacheFactory {
}
