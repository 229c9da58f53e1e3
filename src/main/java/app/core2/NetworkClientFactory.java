package app.core2;

public class NetworkClientFactory {
}
