package app.core2;

public class ConfigRequest {
}
