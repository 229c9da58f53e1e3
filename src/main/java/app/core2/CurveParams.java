package app.core2;

public class CurveParams {
}
