package app.core2;

public class AdInfo {
}
