package app.core2;

public class ConfigStateVerifier {
}
