package app.core2;

public class DirectoryProviderFactory {
}
