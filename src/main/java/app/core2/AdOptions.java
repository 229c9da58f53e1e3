package app.core2;

public class AdOptions {
}
