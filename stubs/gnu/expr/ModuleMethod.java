// Stand-in for Kawa's gnu.expr.ModuleMethod, written for this project: a procedure of a module,
// applied through its frame by selector.
package gnu.expr;

import gnu.mapping.Procedure;

import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
   private final ModuleBody frame;
   public final int selector;
   private final Object name;
   private final Map<String, Object> properties = new HashMap<>();

   /**
    * numArgs packs the arity as (maximum << 12) | minimum; the frame's cases for each arity decide
    * which calls it takes.
    */
   public ModuleMethod(ModuleBody frame, int selector, Object name, int numArgs) {
      this.frame = frame;
      this.selector = selector;
      this.name = name;
   }

   public void setProperty(String key, Object value) {
      properties.put(key, value);
   }

   @Override
   public Object apply0() throws Throwable {
      return frame.apply0(this);
   }

   @Override
   public Object apply1(Object arg1) throws Throwable {
      return frame.apply1(this, arg1);
   }

   @Override
   public Object apply2(Object arg1, Object arg2) throws Throwable {
      return frame.apply2(this, arg1, arg2);
   }

   @Override
   public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return frame.apply4(this, arg1, arg2, arg3, arg4);
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      switch (args.length) {
         case 0:
            return apply0();
         case 1:
            return apply1(args[0]);
         case 2:
            return apply2(args[0], args[1]);
         case 4:
            return apply4(args[0], args[1], args[2], args[3]);
         default:
            return frame.applyN(this, args);
      }
   }

   @Override
   public String toString() {
      Object location = properties.get("source-location");
      return name != null ? name.toString() : location != null ? "procedure at " + location : "procedure";
   }
}
