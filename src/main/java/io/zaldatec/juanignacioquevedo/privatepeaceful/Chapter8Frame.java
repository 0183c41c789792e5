/*
 * Dispatches Kawa procedure calls on the form's ModuleMethods to Chapter8's Java methods, chosen
 * by selector number. For each arity, a matchN method checks the argument types. On success it
 * stores the arguments, the procedure and the arity in the CallContext and returns 0; the matching
 * applyN method casts the arguments and makes the call. The form field is set by Chapter8's
 * constructor right after this frame is created. Selectors an arity does not handle fall through
 * to ModuleBody, and methods with no result return Values.empty.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Chapter8Frame extends ModuleBody {
   /**
    * Back reference to the form that every case calls into; set once by Chapter8's constructor.
    */
   Chapter8 form;

   @Override
   public Object apply1(ModuleMethod method, Object arg1) {
      try {
         switch (method.selector) {
            case 1:
               return this.form.getSimpleName(arg1);
            case 2:
               this.form.androidLogForm(arg1);
               return Values.empty;
            case 4: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  // A failed Symbol cast raises WrongType naming the procedure and argument
                  // position 1, matching what match1 rejects ahead of the call.
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
               }

               return chapter.lookupInFormEnvironment(symbol);
            }
            case 6: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
               }

               // The Java boolean becomes the Scheme-visible Boolean.TRUE or Boolean.FALSE.
               return chapter.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
               this.form.addToFormDoAfterCreation(arg1);
               return Values.empty;
            case 12:
               this.form.sendError(arg1);
               return Values.empty;
            case 13:
               this.form.processException(arg1);
               return Values.empty;
            default:
               return super.apply1(method, arg1);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object arg1, CallContext $ctx) {
      switch (proc.selector) {
         case 1:
            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 2:
            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 4:
            if (!(arg1 instanceof Symbol)) {
               // This negative result reports a type mismatch in the first argument; match4 uses
               // the codes just above it for arguments two to four.
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 6:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 11:
            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 12:
            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 13:
            // Only an exception is accepted here.
            if (!(arg1 instanceof Throwable)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         default:
            return super.match1(proc, arg1, $ctx);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      try {
         switch (method.selector) {
            case 3: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 1, arg1);
               }

               chapter.addToFormEnvironment(symbol, arg2);
               return Values.empty;
            }
            case 4: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
               }

               return chapter.lookupInFormEnvironment(symbol, arg2);
            }
            case 7: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
               }

               chapter.addToGlobalVarEnvironment(symbol, arg2);
               return Values.empty;
            }
            case 8:
               this.form.addToEvents(arg1, arg2);
               return Values.empty;
            case 10:
               this.form.addToGlobalVars(arg1, arg2);
               return Values.empty;
            case 16:
               return this.form.lookupHandler(arg1, arg2);
            default:
               return super.apply2(method, arg1, arg2);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext $ctx) {
      switch (proc.selector) {
         case 3:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 4:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 7:
            if (!(arg1 instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 8:
            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 10:
            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 16:
            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         default:
            return super.match2(proc, arg1, arg2, $ctx);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      try {
         switch (method.selector) {
            case 9:
               this.form.addToComponents(arg1, arg2, arg3, arg4);
               return Values.empty;
            case 14: {
               Chapter8 chapter = this.form;
               Component eventComponent;

               try {
                  eventComponent = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, arg1);
               }

               String registeredName;

               try {
                  registeredName = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, arg2);
               }

               String eventNameText;

               try {
                  eventNameText = (String)arg3;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, arg3);
               }

               Object[] args;

               try {
                  args = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, arg4);
               }

               // The Java boolean result is boxed to Boolean.TRUE or Boolean.FALSE for the Scheme
               // caller.
               return chapter.dispatchEvent(eventComponent, registeredName, eventNameText, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
               Chapter8 chapter = this.form;
               Component eventComponent;

               try {
                  eventComponent = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
               }

               String eventNameText;

               try {
                  eventNameText = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
               }

               // Scheme truth applies: anything other than Boolean.FALSE counts as true, null
               // included.
               boolean notAlreadyHandled = arg3 != Boolean.FALSE;
               Object[] args;

               try {
                  args = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
               }

               chapter.dispatchGenericEvent(eventComponent, eventNameText, notAlreadyHandled, args);
               return Values.empty;
            }
            default:
               return super.apply4(method, arg1, arg2, arg3, arg4);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx) {
      switch (proc.selector) {
         case 9:
            $ctx.value1 = arg1;
            $ctx.value2 = arg2;
            $ctx.value3 = arg3;
            $ctx.value4 = arg4;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         case 14:
            if (!(arg1 instanceof Component)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            if (!(arg2 instanceof String)) {
               return -786430;
            }

            $ctx.value2 = arg2;
            if (!(arg3 instanceof String)) {
               return -786429;
            }

            $ctx.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
               return -786428;
            }

            $ctx.value4 = arg4;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         case 15:
            if (!(arg1 instanceof Component)) {
               return -786431;
            }

            $ctx.value1 = arg1;
            if (!(arg2 instanceof String)) {
               return -786430;
            }

            $ctx.value2 = arg2;
            $ctx.value3 = arg3;
            $ctx.value4 = arg4;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         default:
            return super.match4(proc, arg1, arg2, arg3, arg4, $ctx);
      }
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 17:
            return Chapter8.nullValue();
         case 18:
            this.form.$define();
            return Values.empty;
         case 19:
            return Chapter8.setFormProperties();
         case 20:
            return this.form.Chapter8$Initialize();
         case 21:
            return this.form.Chapter8$BackPressed();
         case 22:
            return Chapter8.setAdBannerUnitId();
         case 23:
            return Chapter8.setAdBannerUnitIdInit();
         case 24:
            return Chapter8.setLabelProperties();
         case 25:
            return Chapter8.setLabelPropertiesInit();
         case 26:
            return Chapter8.setInterstitialAdUnitId();
         case 27:
            return Chapter8.setInterstitialAdUnitIdInit();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public int match0(ModuleMethod proc, CallContext $ctx) {
      switch (proc.selector) {
         case 17:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 18:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 19:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 20:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 21:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 22:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 23:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 24:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 25:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 26:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         case 27:
            $ctx.proc = proc;
            $ctx.pc = 0;
            return 0;
         default:
            return super.match0(proc, $ctx);
      }
   }

   /**
    * The same unchecked rethrow as in Chapter8: the generic cast lets checked exceptions leave
    * apply methods that do not declare them.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
