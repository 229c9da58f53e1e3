// Stand-in for the player base class of the media player core (app.core2.PlayerBase), which the first commit doesn't
// hold. It declares the player queries that PlayerWrapper answers through the player stand-in (PlayerStateHolder).
package app.core2;

public abstract class PlayerBase {
    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract void g();

    public abstract long h();

    public abstract long i();

    public abstract long j();

    public abstract Timeline k();

    public abstract EnabledTypeSet l();

    public abstract boolean m();

    public abstract void n();

    public abstract boolean o();
}
