/*
 * Holds one process-wide reflection factory, chosen once when the class loads, and creates
 * ClassRef objects that wrap a Java class.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ClassReflector
{
  public static final ReflectFactory factory;
  
  // Uses the full reflection factory when it is on the classpath, else the plain one.
  static
  {
    ReflectFactory created = null;
    try
    {
      created = (ReflectFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    }
    catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e)
    {
    }
    // A failed load, instantiation or cast leaves created null, so the factory field is never
    // null.
    factory = created == null ? new ReflectFactory() : created;
  }
  
  public static ClassRef forClass(Class type)
  {
    ClassReflector.factory.getClass();
    Object defaults = ClassRef.DEFAULT;
    // getClass on the argument throws NullPointerException for a null type before any ClassRef is
    // built.
    type.getClass();
    ClassRef ref = new ClassRef();
    ref.jClass = type;
    // The store-store fence orders the jClass write before the reference is returned and possibly
    // shared.
    VarHandle.storeStoreFence();
    return ref;
  }
}
