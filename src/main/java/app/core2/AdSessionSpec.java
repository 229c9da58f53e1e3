package app.core2;

public class AdSessionSpec {
}
