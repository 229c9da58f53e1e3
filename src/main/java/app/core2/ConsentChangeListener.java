package app.core2;

/** ConsentListener's other role (ConsentCallback implements it): told when consent is given or withdrawn. */
public interface ConsentChangeListener {
    void onChanged(boolean enabled);
}
