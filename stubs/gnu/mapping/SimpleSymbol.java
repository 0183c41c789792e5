// Stand-in for Kawa's gnu.mapping.SimpleSymbol, written for this project: an interned symbol.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final Map<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   /**
    * The one shared symbol of this name, so that symbols of equal names are the same object.
    */
   public Object readResolve() {
      SimpleSymbol shared = TABLE.putIfAbsent(toString(), this);
      return shared == null ? this : shared;
   }
}
