package app.core2;

public class HmacKeyParams {
}
