package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatch target for the form's ModuleMethods. Each selector maps to one Chapter8 method, so a
 * new selector needs a case in both the apply and the match method of its arity.
 */
public class Chapter8Frame extends ModuleBody {
   /**
    * Set by the Chapter8 constructor right after the frame is created, before any call can arrive.
    */
   Chapter8 form;

   /**
    * One-argument calls. A failed cast becomes WrongType naming the procedure and the 1-based
    * argument position.
    */
   @Override
   public Object apply1(ModuleMethod method, Object component) {
      try {
         switch (method.selector) {
            case 1:
               return this.form.getSimpleName(component);
            case 2:
               // Procedures that return nothing yield Values.empty.
               this.form.androidLogForm(component);
               return Values.empty;
            case 4: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, component);
               }

               return chapter.lookupInFormEnvironment(symbol);
            }
            case 6: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, component);
               }

               return chapter.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
               this.form.addToFormDoAfterCreation(component);
               return Values.empty;
            case 12:
               this.form.sendError(component);
               return Values.empty;
            case 13:
               this.form.processException(component);
               return Values.empty;
            default:
               return super.apply1(method, component);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   /**
    * Checks arguments before apply1 runs. Returning 0 accepts the call and stores the argument in
    * $ctx, with pc set to the argument count; a non-zero code rejects it.
    */
   @Override
   public int match1(ModuleMethod proc, Object component, CallContext $ctx) {
      switch (proc.selector) {
         case 1:
            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 2:
            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 4:
            if (!(component instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 6:
            if (!(component instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 11:
            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 12:
            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         case 13:
            // Only an exception is accepted here.
            if (!(component instanceof Throwable)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.proc = proc;
            $ctx.pc = 1;
            return 0;
         default:
            return super.match1(proc, component, $ctx);
      }
   }

   /**
    * Two-argument calls; case 4 is the lookup with an explicit default value.
    */
   @Override
   public Object apply2(ModuleMethod method, Object component, Object componentName) {
      try {
         switch (method.selector) {
            case 3: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 1, component);
               }

               chapter.addToFormEnvironment(symbol, componentName);
               return Values.empty;
            }
            case 4: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, component);
               }

               return chapter.lookupInFormEnvironment(symbol, componentName);
            }
            case 7: {
               Chapter8 chapter = this.form;
               Symbol symbol;

               try {
                  symbol = (Symbol)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, component);
               }

               chapter.addToGlobalVarEnvironment(symbol, componentName);
               return Values.empty;
            }
            case 8:
               this.form.addToEvents(component, componentName);
               return Values.empty;
            case 10:
               this.form.addToGlobalVars(component, componentName);
               return Values.empty;
            case 16:
               return this.form.lookupHandler(component, componentName);
            default:
               return super.apply2(method, component, componentName);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   /**
    * Symbol-taking cases reject other types here, matching the casts in apply2.
    */
   @Override
   public int match2(ModuleMethod proc, Object component, Object componentName, CallContext $ctx) {
      switch (proc.selector) {
         case 3:
            if (!(component instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 4:
            if (!(component instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 7:
            if (!(component instanceof Symbol)) {
               return -786431;
            }

            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 8:
            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 10:
            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         case 16:
            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.proc = proc;
            $ctx.pc = 2;
            return 0;
         default:
            return super.match2(proc, component, componentName, $ctx);
      }
   }

   /**
    * Four-argument calls: queued components, named events and generic events.
    */
   @Override
   public Object apply4(ModuleMethod method, Object component, Object componentName, Object props, Object eventName) {
      try {
         switch (method.selector) {
            case 9:
               this.form.addToComponents(component, componentName, props, eventName);
               return Values.empty;
            case 14: {
               Chapter8 chapter = this.form;
               Component eventComponent;

               try {
                  eventComponent = (Component)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, component);
               }

               String registeredName;

               try {
                  registeredName = (String)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, componentName);
               }

               String eventNameText;

               try {
                  eventNameText = (String)props;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, props);
               }

               Object[] args;

               try {
                  args = (Object[])eventName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, eventName);
               }

               return chapter.dispatchEvent(eventComponent, registeredName, eventNameText, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
               Chapter8 chapter = this.form;
               Component eventComponent;

               try {
                  eventComponent = (Component)component;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, component);
               }

               String eventNameText;

               try {
                  eventNameText = (String)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, componentName);
               }

               // Any value other than #f counts as true, as in Scheme.
               boolean notAlreadyHandled = props != Boolean.FALSE;
               Object[] args;

               try {
                  args = (Object[])eventName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, eventName);
               }

               chapter.dispatchGenericEvent(eventComponent, eventNameText, notAlreadyHandled, args);
               return Values.empty;
            }
            default:
               return super.apply4(method, component, componentName, props, eventName);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   /**
    * Checks are made in argument order and stop at the first mismatch, each with its own code.
    */
   @Override
   public int match4(ModuleMethod proc, Object component, Object componentName, Object props, Object eventName, CallContext $ctx) {
      switch (proc.selector) {
         case 9:
            $ctx.value1 = component;
            $ctx.value2 = componentName;
            $ctx.value3 = props;
            $ctx.value4 = eventName;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         case 14:
            if (!(component instanceof Component)) {
               return -786431;
            }

            $ctx.value1 = component;
            if (!(componentName instanceof String)) {
               return -786430;
            }

            $ctx.value2 = componentName;
            if (!(props instanceof String)) {
               return -786429;
            }

            $ctx.value3 = props;
            if (!(eventName instanceof Object[])) {
               return -786428;
            }

            $ctx.value4 = eventName;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         case 15:
            if (!(component instanceof Component)) {
               return -786431;
            }

            $ctx.value1 = component;
            if (!(componentName instanceof String)) {
               return -786430;
            }

            $ctx.value2 = componentName;
            $ctx.value3 = props;
            $ctx.value4 = eventName;
            $ctx.proc = proc;
            $ctx.pc = 4;
            return 0;
         default:
            return super.match4(proc, component, componentName, props, eventName, $ctx);
      }
   }

   /**
    * Zero-argument thunks. Declared to throw Throwable because the BackPressed handler does;
    * exceptions pass through unchanged.
    */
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

   /**
    * Every thunk is accepted without checks, since none takes arguments.
    */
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
    * As in Chapter8, rethrows any Throwable unwrapped; the return type only lets callers write
    * "throw rethrow$(t)".
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
