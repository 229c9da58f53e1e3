package app.core2;

public final class BoxTypeSource implements CountProvider {

  public final MediaFormat2 delegate;

  public BoxTypeSource(MediaFormat2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public int getCount() {
    return 1718776947;
  }
}
