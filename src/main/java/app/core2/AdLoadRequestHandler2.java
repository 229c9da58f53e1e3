package app.core2;

public class AdLoadRequestHandler2 {
}
