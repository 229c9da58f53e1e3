package app.core2;

public class DnsCacheFactory {
}
