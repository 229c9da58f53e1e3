/*
 * Builds a CompositeSchemaFactory from two signal sources: a fixed primary source and one obtained
 * by invoking a static no-argument method found by reflection, with the shared NullSignalSource as
 * fallback when that fails.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

/**
 * 信号提供者加载器
 * 负责加载和管理信号提供者
 */
public final class SignalProviderLoader {

    public static final NullSignalSource FALLBACK_PROVIDER;
    public final CompositeSchemaFactory provider;

    static {
        FALLBACK_PROVIDER = new NullSignalSource();
    }

    /**
     * 信号提供者加载器的构造函数。
     * 它尝试加载指定的信号源类并使用它。
     * 如果加载失败，它将使用一个假的信号源作为后备。
     */
    public SignalProviderLoader()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SignalSource[] signalSources = new SignalSource[2];
        // 设置默认信号源
        signalSources[0] = PrimarySignalSource.INSTANCE;

        SignalSource signalSource;
        try {
            // 尝试通过反射获取信号源
            String className = StringTable.StringDecoder.decode("", "");
            String methodName = StringTable.StringDecoder.decode("", "");
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName);
            // Passing null as the receiver requires the method to be static; an instance method
            // throws, which lands in the fallback.
            signalSource = (SignalSource) method.invoke(null);
        } catch (Exception e) {
            // Any exception, including a missing class or method or a result that is not a
            // SignalSource, selects the shared fallback source.
            signalSource = FALLBACK_PROVIDER;
        }

        // 设置第二个信号源
        signalSources[1] = signalSource;

        // 获取信号提供者
        this.provider = new CompositeSchemaFactory(signalSources);

        String label = StringTable.StringDecoder.decode("", "");
        Charset charset = Internal.UTF_8;
    }
}
