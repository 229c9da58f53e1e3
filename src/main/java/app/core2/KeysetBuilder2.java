package app.core2;

/** A named key template: the template message that new keys are made from. */
public class KeysetBuilder2 {
    public final KeyTemplateMessage keyData;

    public KeysetBuilder2(KeyTemplateMessage keyData) {
        this.keyData = keyData;
    }
}
