package app.core2;

public class AesParams {
}
