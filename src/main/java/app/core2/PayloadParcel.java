package app.core2;

public class PayloadParcel {
}
