package app.core2;

/** Maps a time value to another; Futures' shared instances map each time to itself. */
public interface TimeMapper extends Instantiator {
    long identity(long time);

    @Override
    default long convertTime(long timeUs) {
        return identity(timeUs);
    }
}
