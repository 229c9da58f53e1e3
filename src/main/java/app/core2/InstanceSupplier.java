package app.core2;

public class InstanceSupplier {
}
