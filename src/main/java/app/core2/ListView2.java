package app.core2;

public class ListView2 {
}
