// Stand-in for Kawa's gnu.mapping.Symbol, written for this project: a name, whose text is that name.
package gnu.mapping;

public class Symbol {
   private final String name;

   public Symbol(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
