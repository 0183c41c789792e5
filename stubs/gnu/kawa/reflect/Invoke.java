// Stand-in for Kawa's gnu.kawa.reflect.Invoke, written for this project: make, which builds an
// instance of a named class through the public constructor that takes the given arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
   public static final Procedure make = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         Class<?> type = Class.forName(args[0].toString());
         Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
         for (Constructor<?> constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), constructorArgs)) {
               try {
                  return constructor.newInstance(constructorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }
         }
         throw new NoSuchMethodException("no constructor of " + type.getName() + " takes " + Arrays.toString(constructorArgs));
      }
   };

   private static boolean accepts(Class<?>[] types, Object[] args) {
      if (types.length != args.length) {
         return false;
      }
      for (int i = 0; i < types.length; i++) {
         if (args[i] != null && !types[i].isInstance(args[i])) {
            return false;
         }
      }
      return true;
   }

   /**
    * The object's public method of that name that takes that many arguments, or null.
    */
   public static Method method(Object object, String name, int argCount) {
      for (Method method : object.getClass().getMethods()) {
         if (method.getName().equals(name) && method.getParameterCount() == argCount) {
            return method;
         }
      }
      return null;
   }

   /**
    * Calls the method, throwing on what the method itself throws.
    */
   public static Object call(Method method, Object object, Object[] args) throws Throwable {
      try {
         return method.invoke(object, args);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }
}
