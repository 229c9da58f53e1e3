package app.core2;

public class ClientConfigBuilder2 {
}
