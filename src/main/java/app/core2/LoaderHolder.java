package app.core2;

public class LoaderHolder {
}
