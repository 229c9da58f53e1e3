/*
 * Wraps a PlayerStateHolder: every overridden method calls lock.await() and then delegates to the
 * holder. The constructor builds the holder and calls lock.open() in a finally block, so open runs
 * whether or not the holder's constructor throws. g and n return nothing and only run the holder's
 * checkThread, and j reads the holder's state directly instead of calling a holder method.
 */
package app.core2;

@Deprecated
public final class PlayerWrapper extends PlayerBase {
  public final PlayerStateHolder player;
  public final Gate lock;

  @Override
  public final int a() {
    lock.await();
    return player.a();
  }

  @Override
  public final int b() {
    lock.await();
    return player.b();
  }

  @Override
  public final int c() {
    lock.await();
    return player.c();
  }

  @Override
  public final int d() {
    lock.await();
    return player.d();
  }

  @Override
  public final int e() {
    lock.await();
    return player.e();
  }

  @Override
  public final int f() {
    lock.await();
    return player.f();
  }

  @Override
  public final void g() {
    lock.await();
    player.checkThread();
  }

  @Override
  public final long h() {
    lock.await();
    return player.h();
  }

  @Override
  public final long i() {
    lock.await();
    return player.i();
  }

  @Override
  public final long j() {
    lock.await();
    PlayerStateHolder player = this.player;
    player.checkThread();
    // The position is read from the holder's state after checkThread and converted with
    // MediaUtil.toMillis.
    return MediaUtil.toMillis(player.state.position);
  }

  @Override
  public final Timeline k() {
    lock.await();
    return player.k();
  }

  @Override
  public final EnabledTypeSet l() {
    lock.await();
    return player.l();
  }

  @Override
  public final boolean m() {
    lock.await();
    return player.m();
  }

  @Override
  public final void n() {
    lock.await();
    player.checkThread();
  }

  @Override
  public final boolean o() {
    lock.await();
    return player.o();
  }

  /**
   * The holder is given this wrapper while the wrapper's own constructor is still running, before
   * the gate is opened.
   */
  public PlayerWrapper(PlayerSettings settings) {
    lock = new Gate();
    try {
      player = new PlayerStateHolder(settings, this);
    } finally {
      lock.open();
    }
  }
}
