package app.core2;

public class LoaderConfig {
}
