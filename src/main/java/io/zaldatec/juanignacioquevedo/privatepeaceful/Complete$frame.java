/*
 * Routes calls on the form's Scheme-visible procedures to the Complete instance held in mainForm.
 * Each ModuleMethod made in the Complete constructor carries a selector number. The matchN methods
 * check that selector and the argument types for an N-argument call, then park the arguments in
 * the CallContext. The applyN methods switch on the same selector and call the matching Complete
 * method. Selectors 17 to 27 take no arguments and cover property thunks and the two event
 * handlers; the rest wrap the form's environment, registration, dispatch and error methods.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Complete$frame extends ModuleBody {
    /**
     * Back-reference to the owning form. The Complete constructor sets it right after creating
     * this frame. Every instance case in the applyN methods dereferences it, so it must be set
     * before any such call.
     */
    Complete mainForm;

    /**
     * Accepts zero-argument calls for selectors 17 through 27 without any check. It records the
     * method in proc, sets pc to 0 (the argument count) and returns 0 to signal a match. apply0
     * holds the matching bodies.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * One-argument matching. Selectors 4 and 6 require a Symbol and selector 13 a Throwable; on
     * any other type they return a negative code instead of 0. The other selectors accept any
     * object. On success the argument goes to value1 and pc becomes 1.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 4:
                // Selector 4 appears here and again in match2 because lookup-in-form-environment
                // takes an optional second argument: the default returned when the name is
                // unbound.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                // Only Throwable values pass this check for processException, even though apply1
                // hands the object on without a cast.
                if (!(obj instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Two-argument matching. Selectors 3, 4 and 7 demand a Symbol first argument, which is the
     * name bound into an environment. Selectors 8, 10 and 16 take any pair. The second argument is
     * never checked.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 16:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Four-argument matching checks arguments in order and stops at the first bad one. The code
     * returned rises by one per position, from -786431 for the first to -786428 for the fourth.
     * Earlier arguments are already stored in the context when a later check fails. Selector 9
     * accepts anything. Selector 15 checks only its first two arguments, because apply4 turns the
     * third into a boolean and casts the fourth itself.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Performs four-argument calls. Each cast sits in its own try, so a ClassCastException becomes
     * a WrongType naming the Scheme procedure and the 1-based argument position. The outer catch
     * sends any throwable through rethrow, which lets checked exceptions leave a method that
     * declares none.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.mainForm.addToComponents(obj, obj2, obj3, obj4);
                    // Registration calls produce no value, so Values.empty is returned as the
                    // empty result.
                    return Values.empty;
                case 14: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String str;
                    try {
                        str = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String str2;
                    try {
                        str2 = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] objArr;
                    try {
                        objArr = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    // The primitive boolean from dispatchEvent is returned as the shared
                    // Boolean.TRUE or Boolean.FALSE objects, which Scheme-side code compares
                    // against Boolean.FALSE.
                    return this.mainForm.dispatchEvent(component, str, str2, objArr) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component2;
                    try {
                        component2 = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String str3;
                    try {
                        str3 = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    // Scheme truth: every value except Boolean.FALSE counts as true, null
                    // included.
                    boolean booleanValue = obj3 != Boolean.FALSE;
                    Object[] objArr;
                    try {
                        objArr = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    this.mainForm.dispatchGenericEvent(component2, str3, booleanValue, objArr);
                    return Values.empty;
                }
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Two-argument calls. Selectors 3, 4 and 7 cast their first argument to Symbol and throw
     * WrongType on failure, repeating the check done in match2. Selectors 8, 10 and 16 pass both
     * objects through unchanged.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                    this.mainForm.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    // Returns the bound value. It returns obj2 instead when the form environment
                    // is null or lacks the binding.
                    return this.mainForm.lookupInFormEnvironment(symbol, obj2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                    }
                    this.mainForm.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                }
                case 8:
                    this.mainForm.addToEvents(obj, obj2);
                    return Values.empty;
                case 10:
                    this.mainForm.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 16:
                    // Returns the handler bound for the component and event names, or
                    // Boolean.FALSE when none is bound.
                    return this.mainForm.lookupHandler(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * One-argument calls. Selector 4 is the single-argument form of lookup-in-form-environment,
     * where the missing default becomes Boolean.FALSE. Selector 6 boxes its boolean result the
     * same way apply4 does.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    // Returns the runtime class's simple name, for example "Label" for a Label
                    // component. A null argument throws NullPointerException.
                    return this.mainForm.getSimpleName(obj);
                case 2:
                    this.mainForm.androidLogForm(obj);
                    return Values.empty;
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    return this.mainForm.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                    }
                    return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11:
                    this.mainForm.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 12:
                    this.mainForm.sendError(obj);
                    return Values.empty;
                case 13:
                    this.mainForm.processException(obj);
                    return Values.empty;
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Zero-argument calls. Unlike the other applyN methods it declares throws Throwable, so
     * checked exceptions from Complete$BackPressed pass straight out with no rethrow. Selectors
     * 17, 19 and 22 to 27 call static property setters and do not touch mainForm. Selector 18 runs
     * $define, and 20 and 21 run the Initialize and BackPressed handlers.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return Complete.nullValue();
            case 18:
                this.mainForm.$define();
                return Values.empty;
            case 19:
                return Complete.setSummaryProperties();
            case 20:
                return this.mainForm.Complete$Initialize();
            case 21:
                return this.mainForm.Complete$BackPressed();
            case 22:
                return Complete.setBannerAdUnit();
            case 23:
                return Complete.setBannerAdUnitAlt();
            case 24:
                return Complete.initLabel1();
            case 25:
                return Complete.initLabel1Alt();
            case 26:
                return Complete.setInterstitialProperties();
            case 27:
                return Complete.setInterstitialPropertiesAlt();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Throws its argument unchanged. The unchecked cast to T lets Java's type checking treat even
     * a checked Throwable as unchecked. It never returns normally; the RuntimeException return
     * type only lets callers write throw rethrow(x) so that branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
