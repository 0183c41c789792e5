// Stand-in for Kawa's gnu.expr.ModuleInfo, written for this project: the instances of the modules
// that have been made, one a module class.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
   private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

   /**
    * A module made later replaces the earlier one of its class.
    */
   public static void register(Object instance) {
      INSTANCES.put(instance.getClass(), instance);
   }
}
