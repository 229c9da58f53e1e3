package app.core2;

public class EcdhPrimitive {
}
