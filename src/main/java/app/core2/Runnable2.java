package app.core2;

/** An ad event listener with one no-argument call, as ObjectUtils.release dispatches it to each registered listener. */
public interface Runnable2 {
    void perform();
}
