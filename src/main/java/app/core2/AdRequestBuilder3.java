package app.core2;

public class AdRequestBuilder3 {
}
