/*
 * At class load, tries to obtain an instance through a static no-argument method of a class looked
 * up by name. If that works, it looks up two methods on that class and calls the one that takes a
 * single Throwable with a fresh Throwable. Every lookup failure leaves instance or the method null
 * instead of throwing.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.CheckForNull;

import strings.MessageBuilder;

public final class ReflectionProbe
{
  @CheckForNull
  public static final Object instance;
  
  // Resolves a shared instance reflectively, then probes methods on its class.
  static
  {

    Object obj = null;
    try
    {
      // A null loader means the bootstrap class loader; passing false means the class is not
      // initialized by this lookup.
      Class<?> cls = Class.forName(MessageBuilder.decode("", ""), false, null);
      Method localMethod = cls.getMethod(MessageBuilder.decode("", ""), new Class[0]);
      obj = localMethod.invoke(null, new Object[0]);
    }
    catch(ThreadDeath td)
    { throw td; }
    catch(java.lang.Throwable ignored){}
    
    instance = obj;

    if (instance != null)
    {
      Class<Throwable> clsThrowable = Throwable.class;
      Class<Integer> clsInteger = Integer.TYPE;

      findMethod(MessageBuilder.decode("", ""), new Class[] { clsThrowable, clsInteger });
    }

    if (instance != null)
    {
      // Only the three exception types below are swallowed; any other exception from the invoke
      // leaves the static initializer.
      try
      {
        Method localMethod = findMethod(MessageBuilder.decode("", ""), new Class[] { Throwable.class });

        if (localMethod != null)
        {
          localMethod.invoke(instance, new Object[] { new Throwable() });
        }
      }
      catch (UnsupportedOperationException ignored) { }
      catch (IllegalAccessException ignored) { }
      catch (InvocationTargetException ignored) { }
    }
  }

  @CheckForNull
  public static Method findMethod(String methodName, Class<?>... parameterTypes) throws ThreadDeath
  {
    // Looks the class up by name again on every call and returns null on any failure except
    // ThreadDeath.
    try
    {
      Class<?> cls = Class.forName(MessageBuilder.decode("", ""), false, null);
      return cls.getMethod(methodName, parameterTypes);
    }
    catch(ThreadDeath td)
    { throw td; }
    catch (java.lang.Throwable cause) {
      return null;
    }
  }
}
