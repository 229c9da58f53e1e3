package app.core2;

public final class ClientHolder {
  public final z7.c_2 config;

  public ClientHolder(z7.c_2 config) {
    this.config = config;
  }
}
