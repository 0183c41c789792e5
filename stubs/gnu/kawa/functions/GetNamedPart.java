// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart, written for this project: (object:name) gives a
// procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

import java.lang.reflect.Method;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Object object = args[0];
         String name = args[1].toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] methodArgs) throws Throwable {
               Method method = Invoke.method(object, name, methodArgs.length);
               if (method == null) {
                  throw new NoSuchMethodException(object.getClass().getName() + "." + name);
               }
               return Invoke.call(method, object, methodArgs);
            }
         };
      }
   };
}
