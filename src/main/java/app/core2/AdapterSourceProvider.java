package app.core2;

public class AdapterSourceProvider {
}
