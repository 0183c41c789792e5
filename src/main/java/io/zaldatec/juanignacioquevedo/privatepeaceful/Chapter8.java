/*
 * Builds a screen with a banner ad, a bold text label and an interstitial ad, and routes component
 * events to handler procedures stored by name in a per-form symbol environment. The framework
 * calls $define, which runs run() to either apply the setup at once (REPL mode) or fill four
 * queues: events, components, global variables and after-creation thunks. $define then drains
 * those queues in a fixed order: register events, create components, bind globals, force the
 * property promises, run each component's property thunk, and finally call each component's
 * Initialize. At run time, dispatchEvent and dispatchGenericEvent look handlers up in
 * form$Mnenvironment and report failures through processException. Chapter8Frame holds a back
 * reference to this form and turns each ModuleMethod selector made in the constructor into a call
 * on the matching method here.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable so that $define can call run(), which executes the screen setup under a Kawa
 * CallContext.
 */
public class Chapter8 extends Form implements Runnable {
   /**
    * run(ctx) sets this to null and $define sets it to this form once run() returns, so it refers
    * to the form only after the queues are built.
    */
   public static Chapter8 Chapter8;
   /**
    * These zero-argument ModuleMethods are assigned in the constructor. Because they are static,
    * constructing a second Chapter8 replaces them with methods bound to the newer frame.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod formPropertiesThunk = null;
   static ModuleMethod adBannerInitThunk = null;
   static ModuleMethod adBannerComponentThunk = null;
   static ModuleMethod labelInitThunk = null;
   static ModuleMethod labelComponentThunk = null;
   static ModuleMethod interstitialInitThunk = null;
   static ModuleMethod interstitialComponentThunk = null;
   /**
    * Each symbol is built once in the static initializer below. Property and method symbols such
    * as TEXT_PROPERTY name component members passed to runtime.setAndCoerceProperty$Ex and
    * runtime.callComponentMethod.
    */
   static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
   static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
   static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
   static final SimpleSymbol SEND_ERROR_SYMBOL;
   static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
   static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
   static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
   static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
   static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
   static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
   static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
   /**
    * These are fully qualified class names. The *_TYPE_NAME strings go into the component queue
    * for Invoke.make, and the *_CLASS_NAME strings go to runtime.addComponentWithinRepl.
    */
   static final FString ADMOB_INTERSTITIAL_TYPE_NAME;
   static final SimpleSymbol AD_UNIT_ID_PROPERTY_UPPER;
   static final FString ADMOB_INTERSTITIAL_CLASS_NAME;
   static final FString LABEL_TYPE_NAME;
   static final SimpleSymbol TEXT_PROPERTY;
   static final SimpleSymbol WIDTH_PROPERTY;
   static final IntNum NEGATIVE_TWO;
   static final SimpleSymbol HEIGHT_PROPERTY;
   static final SimpleSymbol BOOLEAN_TYPE;
   static final SimpleSymbol FONT_BOLD_PROPERTY;
   static final SimpleSymbol LABEL1_NAME;
   static final FString LABEL_CLASS_NAME;
   static final FString ADMOB_BANNER_TYPE_NAME;
   static final SimpleSymbol AD_UNIT_ID_PROPERTY;
   static final FString ADMOB_BANNER_CLASS_NAME;
   static final SimpleSymbol BACK_PRESSED_EVENT;
   static final SimpleSymbol CHAPTER8_BACK_PRESSED_NAME;
   static final SimpleSymbol TEXT_TYPE;
   static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
   static final SimpleSymbol SHOW_INTERSTITIAL_AD_METHOD;
   static final SimpleSymbol ADMOB_INTERSTITIAL1_NAME;
   static final SimpleSymbol INITIALIZE_EVENT;
   static final SimpleSymbol CHAPTER8_INITIALIZE_NAME;
   static final SimpleSymbol LOAD_AD_METHOD;
   static final SimpleSymbol ADMOB_BANNER1_NAME;
   static final SimpleSymbol TITLE_PROPERTY;
   /**
    * Two-word IntNum values built in the static block and applied as numbers to PrimaryColorDark
    * and PrimaryColor.
    */
   static final IntNum PRIMARY_COLOR_DARK_VALUE;
   static final SimpleSymbol PRIMARY_COLOR_DARK_PROPERTY;
   static final SimpleSymbol NUMBER_TYPE;
   static final IntNum PRIMARY_COLOR_VALUE;
   static final SimpleSymbol PRIMARY_COLOR_PROPERTY;
   static final SimpleSymbol APP_NAME_PROPERTY;
   static final SimpleSymbol APP_ID_PROPERTY;
   /**
    * $define binds the global variable *the-null-value* to the result of nullValueThunk, which is
    * null.
    */
   static final SimpleSymbol NULL_VALUE_SYMBOL;
   static final SimpleSymbol GET_MESSAGE_SYMBOL;
   static final SimpleSymbol FORM_NAME_SYMBOL;
   /**
    * $define fills these fields through SlotSet, using each component's name symbol. Each field
    * name must therefore equal the name given to addToComponents: AdMob_Banner1, Label1 or
    * AdMob_Interstitial1.
    */
   public AdmobBanner AdMob_Banner1 = null;
   public AdMobInterstitial AdMob_Interstitial1 = null;
   public Label Label1 = null;
   /**
    * These are procedure objects for this form's methods, built in the constructor with the
    * selectors Chapter8Frame switches on. The two handler methods are the values run() stores in
    * the form environment.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Chapter8$Initialize;
   public final ModuleMethod Chapter8$BackPressed;
   /**
    * run() fills these queues when not in REPL mode. Each add method conses onto the front, so
    * $define reverses the component, global and after-creation lists to process them in insertion
    * order.
    */
   public LList events$Mnto$Mnregister;
   public LList components$Mnto$Mncreate;
   public LList global$Mnvars$Mnto$Mncreate;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Both environments are created in run(ctx). form$Mnenvironment is named after the form symbol
    * and holds the form, its components and its handlers. global$Mnvar$Mnenvironment is named with
    * a -global-vars suffix, for example Chapter8-global-vars.
    */
   public Environment global$Mnvar$Mnenvironment;
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Boolean $Stdebug$Mnform$St;

   /**
    * dispatchGenericEvent uses this to build handler names; a Label component gives Label. A null
    * component throws NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   /**
    * The body is empty, so log strings built by the add-to-environment methods and messages passed
    * from the error paths produce no output.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Binds name to object in the form environment and replaces any earlier binding of the same
    * symbol. form$Mnenvironment must already exist, which run(ctx) ensures before its first call.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      // Assembles a ~A-style message naming the symbol, the environment and the value, and hands
      // it to androidLogForm before the binding is made.
      Object[] formatArgs = new Object[4];
      formatArgs[0] = "Adding ~A to env ~A with value ~A";
      formatArgs[1] = name;
      formatArgs[2] = this.form$Mnenvironment;
      formatArgs[3] = object;
      this.androidLogForm(Format.formatToString(0, formatArgs));
      this.form$Mnenvironment.put(name, object);
   }

   /**
    * Returns defaultValue when the environment has not been created yet or the symbol is unbound,
    * so callers can detect a missing binding by comparing with their default. A name bound to null
    * returns null, not the default.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      boolean hasEnvironment = this.form$Mnenvironment != null;
      return (hasEnvironment && this.form$Mnenvironment.isBound(name)) ? this.form$Mnenvironment.get(name) : defaultValue;
   }

   /**
    * Uses Boolean.FALSE as the marker for an unbound name; dispatchGenericEvent tests for exactly
    * this value before applying a handler.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Unlike lookupInFormEnvironment, this does not test for a null environment, so it must only
    * run after run(ctx) has created form$Mnenvironment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Works the same way as addToFormEnvironment but targets the global-variable environment;
    * $define fills it with each queued variable's evaluated value.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      Object[] formatArgs = new Object[4];
      formatArgs[0] = "Adding ~A to env ~A with value ~A";
      formatArgs[1] = name;
      formatArgs[2] = this.global$Mnvar$Mnenvironment;
      formatArgs[3] = object;
      this.androidLogForm(Format.formatToString(0, formatArgs));
      this.global$Mnvar$Mnenvironment.put(name, object);
   }

   /**
    * Queues a (component . event) pair that $define later splits with car and cdr. Adding the same
    * pair twice queues it twice.
    */
   public void addToEvents(Object component, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Queues a four-element list (container, type, name, init). $define reads these positions with
    * car, cadr, caddr and cadddr, so this order must match.
    */
   public void addToComponents(Object container, Object component, Object componentName, Object init) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), this.components$Mnto$Mncreate);
   }

   /**
    * Queues a (var thunk) list; $define calls the thunk and binds var to its result.
    */
   public void addToGlobalVars(Object var, Object val) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Queues a thunk or Promise. $define forces it after globals are bound and before the component
    * property thunks run.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // Passes the error's string form, or null for a null error, to RetValManager.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Reaches the exception's getMessage through Kawa's named-part lookup and applies it, then
    * shows a runtime error alert offering End Application. The alert uses the error type for a
    * YailRuntimeError and Runtime Error for anything else. Any throwable raised meanwhile is
    * rethrown unchecked.
    */
   public void processException(Object exception) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE_SYMBOL));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // The name is interned, so it matches the symbols run() bound, such as Chapter8 for the form
      // itself.
      SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
      if (!this.isBoundInFormEnvironment(registeredObject)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(registeredObject) != component) {
         return false;
      } else {
         // The handler symbol is built from the component and event names. It must take the form
         // run() binds, such as Chapter8$Initialize, or the lookup yields FALSE and applying it
         // fails into processException.
         Object method = this.lookupHandler(componentName, eventName);

         try {
            // The args array becomes the handler's argument list in order. Chapter8$Initialize and
            // Chapter8$BackPressed take no arguments, so a non-empty array makes the apply fail
            // and land in the Throwable branch.
            Scheme.apply.apply2(method, LList.makeList(args, 0));
            return true;
         } catch (PermissionException e) {
            e.printStackTrace();
            boolean permissionNeededOnForm;
            // Only the form's own PermissionNeeded event qualifies. Its failure goes to
            // processException instead of back into PermissionDenied.
            if (this == component) {
               permissionNeededOnForm = IsEqual.apply(eventName, "PermissionNeeded");
            } else {
               permissionNeededOnForm = false;
            }

            if (permissionNeededOnForm) {
               this.processException(e);
            } else {
               // For every other event, the permission named in the exception is reported through
               // PermissionDenied together with the failing component and event.
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
         } catch (Throwable e) {
            // Any other failure is logged, its stack trace printed and an alert shown, after which
            // the method falls through to return false.
            this.androidLogForm(e.getMessage());
            e.printStackTrace();
            this.processException(e);
         }

         return false;
      }
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      Object[] nameParts = new Object[4];
      nameParts[0] = "any$";
      nameParts[1] = this.getSimpleName(component);
      nameParts[2] = "$";
      nameParts[3] = eventName;
      // strings.stringAppend joins the four parts and string$To$Symbol interns the result, so the
      // lookup finds handlers bound under the same spelling.
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
      Object method = this.lookupInFormEnvironment(handlerSymbol);
      // FALSE is the lookup default for an unbound name, so a handler whose value is FALSE itself
      // is also skipped.
      if (method != Boolean.FALSE) {
         try {
            // The argument list is built by consing the component and the Boolean onto the front
            // of the event arguments.
            Scheme.apply.apply2(method, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException e) {
            e.printStackTrace();
            boolean permissionNeededOnForm = false;
            if (this == component) {
               permissionNeededOnForm = IsEqual.apply(eventName, "PermissionNeeded");
            }

            if (permissionNeededOnForm) {
               this.processException(e);
            } else {
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
         } catch (Throwable e) {
            this.androidLogForm(e.getMessage());
            e.printStackTrace();
            this.processException(e);
         }
      }

   }

   /**
    * Null names are passed to makeFullEventName as null. The result is Boolean.FALSE when nothing
    * is bound under the built name.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
   }

   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable $ex = null;

      try {
         this.run($ctx);
      } catch (Throwable $ex2) {
         $ex = $ex2;
      }

      ModuleBody.runCleanup($ctx, $ex, $result);
   }

   /**
    * Resets the form state, then handles the form properties, the two handlers with their events,
    * and the three components. It either acts at once, in REPL mode when
    * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or queues the work for $define. The queues
    * are emptied and the environments created before any add call, because the add methods cons
    * onto and write into them.
    */
   public final void run(CallContext $ctx) {
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The environment name is the form symbol's text, Chapter8.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME_SYMBOL));
      Object[] nameParts = new Object[2];
      nameParts[0] = misc.symbol$To$String(FORM_NAME_SYMBOL);
      nameParts[1] = "-global-vars";
      FString globalVarsName = strings.stringAppend(nameParts);
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared so the static reference stays unset during setup; $define assigns this form after
      // run() returns.
      Chapter8 = null;
      this.form$Mnname$Mnsymbol = FORM_NAME_SYMBOL;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // In REPL mode, properties are set on the current form immediately. Otherwise they are
      // wrapped in a Promise over formPropertiesThunk, which $define forces after components and
      // globals exist.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_ID_PROPERTY, "YOUR_APP_ID", TEXT_TYPE);
         runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME_PROPERTY, "privatepeaceful", TEXT_TYPE);
         runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, PRIMARY_COLOR_PROPERTY, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
         runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, PRIMARY_COLOR_DARK_PROPERTY, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_PROPERTY, "Chapter 8", TEXT_TYPE), $result);
      } else {
         // A Promise is forced at most once, so the form properties are applied a single time even
         // though misc.force is used.
         this.addToFormDoAfterCreation(new Promise(formPropertiesThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Binds the Initialize handler under Chapter8$Initialize, the name dispatchEvent's lookup
         // expects for the form's Initialize event.
         runtime.addToCurrentFormEnvironment(CHAPTER8_INITIALIZE_NAME, this.Chapter8$Initialize);
      } else {
         this.addToFormEnvironment(CHAPTER8_INITIALIZE_NAME, this.Chapter8$Initialize);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Outside REPL mode the event is only queued, and $define registers it for delegation
         // after run() returns.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Chapter8", "Initialize");
      } else {
         this.addToEvents(FORM_NAME_SYMBOL, INITIALIZE_EVENT);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(CHAPTER8_BACK_PRESSED_NAME, this.Chapter8$BackPressed);
      } else {
         this.addToFormEnvironment(CHAPTER8_BACK_PRESSED_NAME, this.Chapter8$BackPressed);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Chapter8", "BackPressed");
      } else {
         this.addToEvents(FORM_NAME_SYMBOL, BACK_PRESSED_EVENT);
      }

      // The field is cleared here. Outside REPL mode, $define sets it again when it creates the
      // component and stores it through SlotSet.
      this.AdMob_Banner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The REPL branch passes adBannerInitThunk (selector 22) and the queued branch passes
         // adBannerComponentThunk (selector 23); both set the same AdUnitId text.
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, ADMOB_BANNER_CLASS_NAME, ADMOB_BANNER1_NAME, adBannerInitThunk), $result);
      } else {
         this.addToComponents(FORM_NAME_SYMBOL, ADMOB_BANNER_TYPE_NAME, ADMOB_BANNER1_NAME, adBannerComponentThunk);
      }

      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, LABEL_CLASS_NAME, LABEL1_NAME, labelInitThunk), $result);
      } else {
         this.addToComponents(FORM_NAME_SYMBOL, LABEL_TYPE_NAME, LABEL1_NAME, labelComponentThunk);
      }

      this.AdMob_Interstitial1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, ADMOB_INTERSTITIAL_CLASS_NAME, ADMOB_INTERSTITIAL1_NAME, interstitialInitThunk), $result);
      } else {
         this.addToComponents(FORM_NAME_SYMBOL, ADMOB_INTERSTITIAL_TYPE_NAME, ADMOB_INTERSTITIAL1_NAME, interstitialComponentThunk);
      }

      // Called after every handler binding and queue entry above is in place.
      runtime.initRuntime();
   }

   @Override
   public void $define() {
      try {
         // Makes Scheme the default language before any Kawa procedure is applied below.
         Language $instance = Scheme.getInstance();
         Language.setDefaults($instance);

         try {
            this.run();
         } catch (Exception ex) {
            this.androidLogForm(ex.getMessage());
            this.processException(ex);
         }

         Chapter8 = this;
         // Binding the form under its own name lets dispatchEvent's identity check pass for events
         // the form raises. It also lets components resolve Chapter8 as their container.
         this.addToFormEnvironment(FORM_NAME_SYMBOL, this);
         Object events = this.events$Mnto$Mnregister;

         // Walked without reversing, so the two queued pairs register Chapter8/BackPressed first
         // and Chapter8/Initialize second, the reverse of the order run() added them.
         while (events != LList.Empty) {
            Pair eventPair;
            try {
               // A queue that is not a proper list raises WrongType rather than a bare
               // ClassCastException; every loop below uses the same pattern.
               eventPair = (Pair)events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }

            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            Object eventName = lists.cdr.apply1(eventInfo);
            // Names are converted to strings, and null stays null, because EventDispatcher takes
            // Java strings rather than symbols.
            EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            events = eventPair.getCdr();
         }

         try {
            // The component list is reversed once and reused by the three component loops.
            // Components are therefore created, configured and initialized in the order run()
            // added them: banner, then label, then interstitial.
            LList componentList = lists.reverse(this.components$Mnto$Mncreate);
            // Queued after anything run() put in the global list, so *the-null-value* is bound
            // last among the globals.
            this.addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
            Object rest = componentList;

            // Create every component and bind it to its field and name
            while (rest != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }

               // The container symbol is Chapter8 for every component here, and it resolves to the
               // form bound above. The creation loop must therefore follow that binding.
               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make constructs an instance of the named class, passing the container to
               // its constructor.
               Object componentObject = Invoke.make.apply2(componentType, container);
               // Stores the new component in the public field named by its symbol, so that field
               // must exist on this class.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }

               // Binding under the same name is what lets dispatchEvent find the component and
               // pass its identity check.
               this.addToFormEnvironment(componentSymbol, componentObject);
               rest = componentPair.getCdr();
            }

            // Globals are evaluated only after every component exists, in insertion order; each
            // value is the result of calling its thunk with no arguments.
            rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate);

            while (rest != LList.Empty) {
               Pair globalPair;
               try {
                  globalPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object varVal = globalPair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }

               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
               rest = globalPair.getCdr();
            }

            // Forces each after-creation entry in insertion order. Here that is the Promise over
            // formPropertiesThunk, which sets AppId, AppName, PrimaryColor, PrimaryColorDark and
            // Title on the form.
            rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation);

            while (rest != LList.Empty) {
               Pair thunkPair;
               try {
                  thunkPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               misc.force(thunkPair.getCar());
               rest = thunkPair.getCdr();
            }

            // Second pass: calls each component's init thunk, which sets ad unit ids and the label
            // properties, unless the entry holds FALSE.
            rest = componentList;

            while (rest != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = componentPair.getCar();
               lists.caddr.apply1(componentInfo);
               Object init = lists.cadddr.apply1(componentInfo);
               if (init != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init);
               }

               rest = componentPair.getCdr();
            }

            // Third pass: each component's Initialize runs only after every component has its
            // properties. The component is read back from its field by name for callInitialize.
            rest = componentList;

            while (rest != LList.Empty) {
               Pair componentPair;
               try {
                  componentPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
               rest = componentPair.getCdr();
            }
         } catch (YailRuntimeError ex) {
            this.processException(ex);
         }
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   /**
    * Concatenates the names of the given symbols into one interned symbol; for example, any$ and
    * Label give any$Label. Names are pushed onto the front of a list and then reversed in place,
    * so the output keeps the argument order. A non-symbol argument raises WrongType reported
    * against symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] args) {
      try {
         LList symbols = LList.makeList(args, 0);
         Procedure apply = Scheme.apply;
         ModuleMethod stringAppend = strings.string$Mnappend;
         LList names = LList.Empty;

         Object rest = symbols;
         while (rest != LList.Empty) {
            Pair pair;
            try {
               pair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }

            rest = pair.getCdr();
            Object element = pair.getCar();
            Symbol symbol;
            try {
               symbol = (Symbol)element;
            } catch (ClassCastException e) {
               throw new WrongType(e, "symbol->string", 1, element);
            }

            names = Pair.make(misc.symbol$To$String(symbol), names);
         }

         // string-append is applied to the whole list at once, so any number of names is joined in
         // one call.
         Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));

         CharSequence sequence;
         try {
            sequence = (CharSequence)appended;
         } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
         }

         return misc.string$To$Symbol(sequence);
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }

   /**
    * Body of the thunk for the *the-null-value* global, reached through selector 17.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Deferred form property setup for selector 19. It sets the same five properties as the REPL
    * branch of run(ctx) and returns the result of setting Title.
    */
   static Object setFormProperties() {
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_ID_PROPERTY, "YOUR_APP_ID", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME_PROPERTY, "privatepeaceful", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, PRIMARY_COLOR_PROPERTY, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, PRIMARY_COLOR_DARK_PROPERTY, PRIMARY_COLOR_DARK_VALUE, NUMBER_TYPE);
      return runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_PROPERTY, "Chapter 8", TEXT_TYPE);
   }

   /**
    * Handler for the form's Initialize event: makes this the runtime's current form, then calls
    * LoadAd with no arguments on the banner component.
    */
   public Object Chapter8$Initialize() {
      runtime.setThisForm();
      return runtime.callComponentMethod(ADMOB_BANNER1_NAME, LOAD_AD_METHOD, LList.Empty, LList.Empty);
   }

   /**
    * Shows the interstitial, then switches to Screen1. OPEN_SCREEN_ARG_TYPES lists the argument's
    * type, text, for the screen name.
    */
   public Object Chapter8$BackPressed() throws Throwable {
      runtime.setThisForm();
      runtime.callComponentMethod(ADMOB_INTERSTITIAL1_NAME, SHOW_INTERSTITIAL_AD_METHOD, LList.Empty, LList.Empty);
      // The screen switch happens only after ShowInterstitialAd returns. An exception from that
      // call skips the switch and reaches dispatchEvent's error handling.
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), OPEN_SCREEN_ARG_TYPES, "open another screen");
   }

   /**
    * Selectors 22 (REPL branch) and 23 (queued branch) have identical bodies that set the banner's
    * AdUnitId text.
    */
   static Object setAdBannerUnitId() {
      return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1_NAME, AD_UNIT_ID_PROPERTY, "YOUR_ADMOB_BANNER_UNIT_ID", TEXT_TYPE);
   }

   static Object setAdBannerUnitIdInit() {
      return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1_NAME, AD_UNIT_ID_PROPERTY, "YOUR_ADMOB_BANNER_UNIT_ID", TEXT_TYPE);
   }

   /**
    * Label setup for selectors 24 and 25, which have identical bodies: bold font, NEGATIVE_TWO for
    * height and width, and a long multi-paragraph text. The result of setting Text is returned.
    */
   static Object setLabelProperties() {
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_BOLD_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, HEIGHT_PROPERTY, NEGATIVE_TWO, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, WIDTH_PROPERTY, NEGATIVE_TWO, NUMBER_TYPE);
      return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "After the day’s traumatic events, Nick passes a sleepless night. Before dawn, he rises restlessly and goes to visit Gatsby at his mansion. Gatsby tells him that he waited at Daisy’s until four o’clock in the morning and that nothing happened—Tom did not try to hurt her and Daisy did not come outside. Nick suggests that Gatsby forget about Daisy and leave Long Island, but Gatsby refuses to consider leaving Daisy behind. Gatsby, melancholy, tells Nick about courting Daisy in Louisville in 1917. He says that he loved her for her youth and vitality, and idolized her social position, wealth, and popularity. He adds that she was the first girl to whom he ever felt close and that he lied about his background to make her believe that he was worthy of her. Eventually, he continues, he and Daisy made love, and he felt as though he had married her. She promised to wait for him when he left for the war, but then she married Tom, whose social position was solid and who had the approval of her parents.\n\nGatsby’s gardener interrupts the story to tell Gatsby that he plans to drain the pool. The previous day was the hottest of the summer, but autumn is in the air this morning, and the gardener worries that falling leaves will clog the pool drains. Gatsby tells the gardener to wait a day; he has never used the pool, he says, and wants to go for a swim. Nick has stayed so long talking to Gatsby that he is very late for work. He finally says goodbye to Gatsby. As he walks away, he turns back and shouts that Gatsby is worth more than the Buchanans and all of their friends.\n\nNick goes to his office, but he feels too distracted to work, and even refuses to meet Jordan Baker for a date. The focus of his narrative then shifts to relate to the reader what happened at the garage after Myrtle was killed (the details of which Nick learns from Michaelis): George Wilson stays up all night talking to Michaelis about Myrtle. He tells him that before Myrtle died, he confronted her about her lover and told her that she could not hide her sin from the eyes of God. The morning after the accident, the eyes of Doctor T. J. Eckleburg, illuminated by the dawn, overwhelm Wilson. He believes they are the eyes of God and leaps to the conclusion that whoever was driving the car that killed Myrtle must have been her lover. He decides that God demands revenge and leaves to track down the owner of the car. He looks for Tom, because he knows that Tom is familiar with the car’s owner—he saw Tom driving the car earlier that day but knows Tom could not have been the driver since Tom arrived after the accident in a different car with Nick and Jordan. Wilson eventually goes to Gatsby’s house, where he finds Gatsby lying on an air mattress in the pool, floating in the water and looking up at the sky. Wilson shoots Gatsby, killing him instantly, then shoots himself.\n\nNick hurries back to West Egg and finds Gatsby floating dead in his pool. Nick imagines Gatsby’s final thoughts, and pictures him disillusioned by the meaninglessness and emptiness of life without Daisy, without his dream.", TEXT_TYPE);
   }

   static Object setLabelPropertiesInit() {
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, FONT_BOLD_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, HEIGHT_PROPERTY, NEGATIVE_TWO, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(LABEL1_NAME, WIDTH_PROPERTY, NEGATIVE_TWO, NUMBER_TYPE);
      return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "After the day’s traumatic events, Nick passes a sleepless night. Before dawn, he rises restlessly and goes to visit Gatsby at his mansion. Gatsby tells him that he waited at Daisy’s until four o’clock in the morning and that nothing happened—Tom did not try to hurt her and Daisy did not come outside. Nick suggests that Gatsby forget about Daisy and leave Long Island, but Gatsby refuses to consider leaving Daisy behind. Gatsby, melancholy, tells Nick about courting Daisy in Louisville in 1917. He says that he loved her for her youth and vitality, and idolized her social position, wealth, and popularity. He adds that she was the first girl to whom he ever felt close and that he lied about his background to make her believe that he was worthy of her. Eventually, he continues, he and Daisy made love, and he felt as though he had married her. She promised to wait for him when he left for the war, but then she married Tom, whose social position was solid and who had the approval of her parents.\n\nGatsby’s gardener interrupts the story to tell Gatsby that he plans to drain the pool. The previous day was the hottest of the summer, but autumn is in the air this morning, and the gardener worries that falling leaves will clog the pool drains. Gatsby tells the gardener to wait a day; he has never used the pool, he says, and wants to go for a swim. Nick has stayed so long talking to Gatsby that he is very late for work. He finally says goodbye to Gatsby. As he walks away, he turns back and shouts that Gatsby is worth more than the Buchanans and all of their friends.\n\nNick goes to his office, but he feels too distracted to work, and even refuses to meet Jordan Baker for a date. The focus of his narrative then shifts to relate to the reader what happened at the garage after Myrtle was killed (the details of which Nick learns from Michaelis): George Wilson stays up all night talking to Michaelis about Myrtle. He tells him that before Myrtle died, he confronted her about her lover and told her that she could not hide her sin from the eyes of God. The morning after the accident, the eyes of Doctor T. J. Eckleburg, illuminated by the dawn, overwhelm Wilson. He believes they are the eyes of God and leaps to the conclusion that whoever was driving the car that killed Myrtle must have been her lover. He decides that God demands revenge and leaves to track down the owner of the car. He looks for Tom, because he knows that Tom is familiar with the car’s owner—he saw Tom driving the car earlier that day but knows Tom could not have been the driver since Tom arrived after the accident in a different car with Nick and Jordan. Wilson eventually goes to Gatsby’s house, where he finds Gatsby lying on an air mattress in the pool, floating in the water and looking up at the sky. Wilson shoots Gatsby, killing him instantly, then shoots himself.\n\nNick hurries back to West Egg and finds Gatsby floating dead in his pool. Nick imagines Gatsby’s final thoughts, and pictures him disillusioned by the meaninglessness and emptiness of life without Daisy, without his dream.", TEXT_TYPE);
   }

   /**
    * Selectors 26 and 27 set the interstitial's ad unit id under the symbol AdUnitID.
    */
   static Object setInterstitialAdUnitId() {
      return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1_NAME, AD_UNIT_ID_PROPERTY_UPPER, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", TEXT_TYPE);
   }

   static Object setInterstitialAdUnitIdInit() {
      return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1_NAME, AD_UNIT_ID_PROPERTY_UPPER, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", TEXT_TYPE);
   }

   /**
    * Throws any Throwable without wrapping it: the unchecked cast to T lets checked exceptions
    * leave methods that do not declare them. It never returns; the RuntimeException return type
    * only allows callers to write throw rethrow$(t).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Registers this module with Kawa, creates the Chapter8Frame that points back here, and builds
    * each ModuleMethod with a selector number. Each number must match a case in the frame's applyN
    * and matchN switches, or the call falls through to ModuleBody's default.
    */
   public Chapter8() {
      ModuleInfo.register(this);
      // The frame must get its form before any ModuleMethod is called, since every case dispatches
      // through that field.
      Chapter8Frame $frame = new Chapter8Frame();
      $frame.form = this;
      this.get$Mnsimple$Mnname = new ModuleMethod($frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
      this.android$Mnlog$Mnform = new ModuleMethod($frame, 2, ANDROID_LOG_FORM_SYMBOL, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($frame, 3, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 4, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($frame, 6, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($frame, 7, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod($frame, 8, ADD_TO_EVENTS_SYMBOL, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod($frame, 9, ADD_TO_COMPONENTS_SYMBOL, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($frame, 10, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($frame, 11, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
      this.send$Mnerror = new ModuleMethod($frame, 12, SEND_ERROR_SYMBOL, 4097);
      this.process$Mnexception = new ModuleMethod($frame, 13, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod($frame, 14, DISPATCH_EVENT_SYMBOL, 16388);
      this.dispatchGenericEvent = new ModuleMethod($frame, 15, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
      this.lookup$Mnhandler = new ModuleMethod($frame, 16, LOOKUP_HANDLER_SYMBOL, 8194);
      // Selector 17 carries a source-location property. It is the thunk $define queues for
      // *the-null-value*.
      ModuleMethod nullValueMethod = new ModuleMethod($frame, 17, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime8098281118768026686.scm:615");
      nullValueThunk = nullValueMethod;
      this.$define = new ModuleMethod($frame, 18, "$define", 0);
      // These static thunks are rebuilt by each constructor call, so they dispatch to the frame of
      // the most recently constructed form.
      formPropertiesThunk = new ModuleMethod($frame, 19, null, 0);
      this.Chapter8$Initialize = new ModuleMethod($frame, 20, CHAPTER8_INITIALIZE_NAME, 0);
      this.Chapter8$BackPressed = new ModuleMethod($frame, 21, CHAPTER8_BACK_PRESSED_NAME, 0);
      adBannerInitThunk = new ModuleMethod($frame, 22, null, 0);
      adBannerComponentThunk = new ModuleMethod($frame, 23, null, 0);
      labelInitThunk = new ModuleMethod($frame, 24, null, 0);
      labelComponentThunk = new ModuleMethod($frame, 25, null, 0);
      interstitialInitThunk = new ModuleMethod($frame, 26, null, 0);
      interstitialComponentThunk = new ModuleMethod($frame, 27, null, 0);
   }

   static {
      // Each SimpleSymbol passes through readResolve to obtain the shared interned instance.
      // Identity then matches symbols of the same name made elsewhere, such as those that
      // string->symbol produces in dispatchEvent.
      try {
         LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         DISPATCH_EVENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         SEND_ERROR_SYMBOL = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         ADMOB_INTERSTITIAL_TYPE_NAME = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
         AD_UNIT_ID_PROPERTY_UPPER = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
         ADMOB_INTERSTITIAL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
         LABEL_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Label");
         TEXT_PROPERTY = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         WIDTH_PROPERTY = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         NEGATIVE_TWO = IntNum.make(-2);
         HEIGHT_PROPERTY = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         BOOLEAN_TYPE = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         FONT_BOLD_PROPERTY = (SimpleSymbol)(new SimpleSymbol("FontBold")).readResolve();
         LABEL1_NAME = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         LABEL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
         ADMOB_BANNER_TYPE_NAME = new FString("com.google.appinventor.components.runtime.AdmobBanner");
         AD_UNIT_ID_PROPERTY = (SimpleSymbol)(new SimpleSymbol("AdUnitId")).readResolve();
         ADMOB_BANNER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.AdmobBanner");
         BACK_PRESSED_EVENT = (SimpleSymbol)(new SimpleSymbol("BackPressed")).readResolve();
         CHAPTER8_BACK_PRESSED_NAME = (SimpleSymbol)(new SimpleSymbol("Chapter8$BackPressed")).readResolve();
         TEXT_TYPE = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         // A one-element list holding text, with a source position attached, used as the argument
         // type list for open another screen.
         OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1562795551631_0.6630912877368743-0/youngandroidproject/../src/io/zaldatec/exampleuser/privatepeaceful/Chapter8.yail", 82087);
         SHOW_INTERSTITIAL_AD_METHOD = (SimpleSymbol)(new SimpleSymbol("ShowInterstitialAd")).readResolve();
         ADMOB_INTERSTITIAL1_NAME = (SimpleSymbol)(new SimpleSymbol("AdMob_Interstitial1")).readResolve();
         INITIALIZE_EVENT = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         CHAPTER8_INITIALIZE_NAME = (SimpleSymbol)(new SimpleSymbol("Chapter8$Initialize")).readResolve();
         LOAD_AD_METHOD = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
         ADMOB_BANNER1_NAME = (SimpleSymbol)(new SimpleSymbol("AdMob_Banner1")).readResolve();
         TITLE_PROPERTY = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         // The second word stays 0, so IntNum reads the first word as the low 32 bits of a
         // non-negative value rather than as a negative int.
         int[] darkColorWords = new int[2];
         darkColorWords[0] = -16537101;
         PRIMARY_COLOR_DARK_VALUE = IntNum.make(darkColorWords);
         PRIMARY_COLOR_DARK_PROPERTY = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
         NUMBER_TYPE = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         int[] colorWords = new int[2];
         colorWords[0] = -16537101;
         PRIMARY_COLOR_VALUE = IntNum.make(colorWords);
         PRIMARY_COLOR_PROPERTY = (SimpleSymbol)(new SimpleSymbol("PrimaryColor")).readResolve();
         APP_NAME_PROPERTY = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         APP_ID_PROPERTY = (SimpleSymbol)(new SimpleSymbol("AppId")).readResolve();
         NULL_VALUE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         GET_MESSAGE_SYMBOL = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         FORM_NAME_SYMBOL = (SimpleSymbol)(new SimpleSymbol("Chapter8")).readResolve();
      } catch (Throwable t) {
         throw rethrow$(t);
      }
   }
}
