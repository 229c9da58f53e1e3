package app.core2;

/** Maps a time value to another; Futures' shared instances map each time to itself. */
public interface TimeMapper {
    long identity(long time);
}
