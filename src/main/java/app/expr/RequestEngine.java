/*
 * Builds a CompositeSchemaFactory from two strategies when constructed: GeneratedStrategy.INSTANCE
 * first, then an instance returned by a static no-argument method on a class looked up by name.
 */
package app.expr;

import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class RequestEngine {
    public static final NullSchemaFactory DEFAULT_DELEGATE;
    public final CompositeSchemaFactory engine;

    static {
        DEFAULT_DELEGATE = new NullSchemaFactory();
    }

    public RequestEngine() {
        super();
        EngineStrategy[] strategies = new EngineStrategy[2];
        strategies[0] = GeneratedStrategy.INSTANCE;
        try {
            Class cls = Class.forName(StringDecoder.decode("", ""));
            Object instance = cls.getDeclaredMethod(StringDecoder.decode("", "")).invoke(null);
            strategies[1] = (EngineStrategy) instance;
        }
        catch(Exception exc) {
            strategies[1] = RequestEngine.DEFAULT_DELEGATE;
        }
        CompositeSchemaFactory engine = new CompositeSchemaFactory(strategies);
        StringDecoder.decode("", "");
        Charset charset = Charsets.DEFAULT_CHARSET;
        this.engine = engine;
    }
}
