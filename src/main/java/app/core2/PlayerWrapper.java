package app.core2;

@Deprecated
public final class PlayerWrapper extends PlayerBase {
  public final PlayerStateHolder player;
  public final Gate lock;

  @Override
  public final int a() {
    lock.block();
    return player.a();
  }

  @Override
  public final int b() {
    lock.block();
    return player.b();
  }

  @Override
  public final int c() {
    lock.block();
    return player.c();
  }

  @Override
  public final int d() {
    lock.block();
    return player.d();
  }

  @Override
  public final int e() {
    lock.block();
    return player.e();
  }

  @Override
  public final int f() {
    lock.block();
    return player.f();
  }

  @Override
  public final void g() {
    lock.block();
    player.checkThread();
  }

  @Override
  public final long h() {
    lock.block();
    return player.h();
  }

  @Override
  public final long i() {
    lock.block();
    return player.i();
  }

  @Override
  public final long j() {
    lock.block();
    PlayerStateHolder player = this.player;
    player.checkThread();
    return MediaUtil.toMillis(player.state.position);
  }

  @Override
  public final MediaTimeline k() {
    lock.block();
    return player.k();
  }

  @Override
  public final EnabledTypeSet l() {
    lock.block();
    return player.l();
  }

  @Override
  public final boolean m() {
    lock.block();
    return player.m();
  }

  @Override
  public final void n() {
    lock.block();
    player.checkThread();
  }

  @Override
  public final boolean o() {
    lock.block();
    return player.o();
  }

  public PlayerWrapper(PlayerSettings settings) {
    lock = new Gate();
    try {
      player = new PlayerStateHolder(settings, this);
    } finally {
      lock.open();
    }
  }
}
