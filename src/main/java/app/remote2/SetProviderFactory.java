/*
 * Component registrar whose create collects every Key from the container and pairs that set with
 * one process-wide ComponentFactory in a new ComponentProvider. It also carries a static binder
 * reader for reply parcels and a static ContentValues helper.
 */
package app.remote2;

import android.content.ContentValues;
import android.os.Parcel;

import java.util.Set;

import app.component.ComponentFactory;
import app.component.Key;
import app.component.ComponentProvider;
import registry.ComponentContainer;
import registry.ComponentRegistrar;
import registry.ResolveRequest;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class SetProviderFactory implements ComponentRegistrar {
    public static final SetProviderFactory instance = new SetProviderFactory();

    public static ObjectWrapper readBinder(Parcel parcel) {
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers such as RemoteAdProxy.getObjectWrapper must not
        // read or recycle it afterwards.
        parcel.recycle();
        return asInterface;
    }

    public static String putLongAndBuildKey(long value, ContentValues contentValues, String key, String first, String second) {
        contentValues.put(key, Long.valueOf(value));
        // The returned string comes only from decoding first and second; value and key affect only
        // contentValues.
        return StringDecoder.decode(first, second);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set allOf = ((ResolveRequest) componentContainer).getAllOf(Key.class);
        // Lazily creates the shared factory instance.
        ComponentFactory factory = ComponentFactory.instance;
        if (factory == null) {
            synchronized (ComponentFactory.class) {
                // Re-reading inside the lock means a thread that lost the race reuses the factory
                // the winner stored instead of creating a second one.
                factory = ComponentFactory.instance;
                if (factory == null) {
                    factory = new ComponentFactory();
                    ComponentFactory.instance = factory;
                }
            }
        }
        return new ComponentProvider(allOf, factory);
    }
}
