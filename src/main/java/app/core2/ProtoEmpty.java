package app.core2;

public final class ProtoEmpty
    extends BaseHandle {
}
