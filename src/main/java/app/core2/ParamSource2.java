package app.core2;

public class ParamSource2 {
}
