/*
 * Runs the form's ModuleMethod procedures by switching on each method's selector and calling the
 * matching instance method on mainForm or static method of Chapter9. The matchN methods check
 * argument types and store the arguments in the CallContext, while the applyN methods run the
 * procedure directly. Selectors not handled fall through to ModuleBody. A failed argument cast
 * becomes a WrongType naming the procedure and the argument position. mainForm must be set before
 * any call; the Chapter9 constructor sets it right after creating the frame.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Procedure frame for Kawa procedures in the
 * scheme module.
 *
 */
public class Chapter9Frame extends ModuleBody
{

    /**
     * Set by the Chapter9 constructor; every instance-method selector calls through it.
     */
    Chapter9 mainForm;
    /**
     * One-argument procedures. Void methods return Values.empty so the caller still gets a value.
     */
    public Object apply1 (ModuleMethod proc, Object arg1)
    {
      try {
      Object obj;


    switch (proc.selector)
    {
    case 1:
      obj = this.mainForm.getSimpleName(arg1);
      break;
    case 2:
      this.mainForm.androidLogForm(arg1);
      obj = Values.empty;
      break;
    // The one-argument lookup falls back to FALSE as its default.
    case 4:
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException classCastException4)
      {
        throw new WrongType(classCastException4, "lookup-in-form-environment", 1, arg1);
      }
      obj = this.mainForm.lookupInFormEnvironment(symbol);
      break;
    case 6:
      Symbol symbol2;
      try {
        symbol2 = (Symbol)arg1;
      }
      catch (ClassCastException classCastException6)
      {
        throw new WrongType(classCastException6, "is-bound-in-form-environment", 1, arg1);
      }
      // Turns the Java boolean into Boolean.TRUE or Boolean.FALSE for Scheme.
      obj = this.mainForm.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
      break;
    case 11:
      this.mainForm.addToFormDoAfterCreation(arg1);
      obj = Values.empty;
      break;
    case 12:
      this.mainForm.sendError(arg1);
      obj = Values.empty;
      break;
    case 13:
      this.mainForm.processException(arg1);
      obj = Values.empty;
      break;
    default:
      obj = super.apply1(proc, arg1);
    }
    return obj;
      } catch (Throwable throwable) {
        // Checked exceptions from the called methods pass through unwrapped.
        throw rethrow(throwable);
      }
}

  /**
   * On a match it stores the argument, sets pc to 1 and returns 0. Selectors 4, 6 and 13 first
   * check the argument's type and return a nonzero code without storing it when that check fails.
   */
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {

    int i;

    switch (proc.selector)
    {
    case 1:
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 2:
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 4:

      if (!(arg1 instanceof Symbol)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 6:

      if (!(arg1 instanceof Symbol)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 11:
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 12:
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    case 13:

      if (!(arg1 instanceof Throwable)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.proc = proc; ctx.pc = 1; i=0;

      break;
    default:
      i=super.match1(proc, arg1, ctx);
    }
    return i;
}

  /**
   * Two-argument procedures. Selectors 3, 4 and 7 require a Symbol first argument; the others pass
   * both arguments through unchanged.
   */
  public Object apply2 (ModuleMethod proc, Object arg1, Object arg2)
  {
    try {

    Object obj;

    switch (proc.selector)
    {
    case 3:
      Symbol symbol1;
      try {
        symbol1 = (Symbol)arg1;
      }
      catch (ClassCastException classCastException3)
      {
        throw new WrongType(classCastException3, "add-to-form-environment", 1, arg1);
      }
      this.mainForm.addToFormEnvironment(symbol1, arg2);
      obj = Values.empty;
      break;
    // The two-argument lookup uses the caller's own default instead of FALSE.
    case 4:
      Symbol symbol2;
      try {
        symbol2 = (Symbol)arg1;
      }
      catch (ClassCastException classCastException4)
      {
        throw new WrongType(classCastException4, "lookup-in-form-environment", 1, arg1);
      }
      obj = this.mainForm.lookupInFormEnvironment(symbol2, arg2);
      break;
    case 7:
      Symbol symbol3;
      try {
        symbol3 = (Symbol)arg1;
      }
      catch (ClassCastException classCastException7)
      {
        throw new WrongType(classCastException7, "add-to-global-var-environment", 1, arg1);
      }
      this.mainForm.addToGlobalVarEnvironment(symbol3, arg2);
      obj = Values.empty;
      break;
    case 8:
      this.mainForm.addToEvents(arg1, arg2);
      obj = Values.empty;
      break;
    case 10:
      this.mainForm.addToGlobalVars(arg1, arg2);
      obj = Values.empty;
      break;
    case 16:
      obj = this.mainForm.lookupHandler(arg1, arg2);
      break;
    default:
      obj = super.apply2(proc, arg1, arg2);
    }
    return obj;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
}

  /**
   * Same scheme as match1, with pc set to 2. Only selectors 3, 4 and 7 check a type, the first
   * argument's.
   */
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {

    int i;

    switch (proc.selector)
    {
    case 3:

      if (!(arg1 instanceof Symbol)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    case 4:

      if (!(arg1 instanceof Symbol)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    case 7:

      if (!(arg1 instanceof Symbol)) {
          return -786431;
      }
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    case 8:
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    case 10:
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    case 16:
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.proc = proc; ctx.pc = 2; i=0;

      break;
    default:
      i=super.match2(proc, arg1, arg2, ctx);
    }
    return i;
}

  /**
   * Four-argument procedures. Selector 9 queues a component with no checks, while 14 and 15 cast
   * their arguments and report the failing position.
   */
  public Object apply4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try {
    Object obj;
    switch (proc.selector)
    {
    case 9:
      this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
      obj = Values.empty;
      break;
    case 14:
      Component component1;
      try {
        component1 = (Component)arg1;
      }
      catch (ClassCastException classCastException14)
      {
        throw new WrongType(classCastException14, "dispatchEvent", 1, arg1);
      }
      String string1;
      try {
        string1 = (String)arg2;
      }
      catch (ClassCastException classCastException15)
      {
        throw new WrongType(classCastException15, "dispatchEvent", 2, arg2);
      }
      String string2;
      try {
        string2 = (String)arg3;
      }
      catch (ClassCastException classCastException16)
      {
        throw new WrongType(classCastException16, "dispatchEvent", 3, arg3);
      }
      Object[] arrayOfObject1;
      try {
        arrayOfObject1 = (Object[])arg4;
      }
      catch (ClassCastException classCastException17)
      {
        throw new WrongType(classCastException17, "dispatchEvent", 4, arg4);
      }
      // The dispatch result comes back to Scheme as Boolean.TRUE or Boolean.FALSE.
      obj = this.mainForm.dispatchEvent(component1, string1, string2, arrayOfObject1) ? Boolean.TRUE : Boolean.FALSE;
      break;
    case 15:
      Component component2;
      try {
        component2 = (Component)arg1;
      }
      catch (ClassCastException classCastException18)
      {
        throw new WrongType(classCastException18, "dispatchGenericEvent", 1, arg1);
      }
      String string;
      try {
        string = (String)arg2;
      }
      catch (ClassCastException classCastException19)
      {
        throw new WrongType(classCastException19, "dispatchGenericEvent", 2, arg2);
      }
      // Any value except Boolean.FALSE counts as true for notAlreadyHandled, so this argument has
      // no cast that could fail.
      boolean bool = arg3 != Boolean.FALSE;
      Object[] arrayOfObject2;
      try {
        arrayOfObject2 = (Object[])arg4;
      }
      catch (ClassCastException classCastException21)
      {
        throw new WrongType(classCastException21, "dispatchGenericEvent", 4, arg4);
      }
      this.mainForm.dispatchGenericEvent(component2, string, bool, arrayOfObject2);
      obj = Values.empty;
      break;
    default:
      obj = super.apply4(proc, arg1, arg2, arg3, arg4);
    }
    return obj;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
}

  /**
   * For selector 14 each argument is checked and stored before the next is checked, so a mismatch
   * at argument 3 leaves arguments 1 and 2 already in ctx. Selector 15 checks only the first two,
   * because its third is tested against FALSE and its fourth is cast in apply4.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {

    int i;

    switch (proc.selector)
    {
    case 9:
      ctx.value1 = arg1; ctx.value2 = arg2; ctx.value3 = arg3; ctx.value4 = arg4; ctx.proc = proc; ctx.pc = 4; i=0;

      break;
    case 14:

      if (!(arg1 instanceof Component)) {
          return -786431;
      }
      ctx.value1 = arg1;

      if (!(arg2 instanceof String)) {
          return -786430;
      }
      ctx.value2 = arg2;

      if (!(arg3 instanceof String)) {
          return -786429;
      }
      ctx.value3 = arg3;

      if (!(arg4 instanceof Object[])) {
          return -786428;
      }
      ctx.value4 = arg4; ctx.proc = proc; ctx.pc = 4; i=0;

      break;
    case 15:

      if (!(arg1 instanceof Component)) {
          return -786431;
      }
      ctx.value1 = arg1;

      if (!(arg2 instanceof String)) {
          return -786430;
      }
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4; ctx.proc = proc; ctx.pc = 4; i=0;

      break;
    default:
      i=super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
    return i;
}

  /**
   * Zero-argument thunks and handlers, selectors 17 to 27. It declares Throwable because the
   * BackPressed handler can throw.
   */
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    Object obj;
    switch (proc.selector)
    {
    case 17:
      obj = Chapter9.nullValue();
      break;
    case 18:
      this.mainForm.$define();
      obj = Values.empty;
      break;
    case 19:
      obj = Chapter9.setFormProperties();
      break;
    case 20:
      obj = this.mainForm.Chapter9$Initialize();
      break;
    case 21:
      obj = this.mainForm.Chapter9$BackPressed();
      break;
    case 22:
      obj = Chapter9.bannerInit();
      break;
    case 23:
      obj = Chapter9.bannerProps();
      break;
    case 24:
      obj = Chapter9.labelInit();
      break;
    case 25:
      obj = Chapter9.labelProps();
      break;
    case 26:
      obj = Chapter9.interstitialInit();
      break;
    case 27:
      obj = Chapter9.interstitialProps();
      break;
    default:
      obj = super.apply0(proc);
    }
    return obj;
}

  /**
   * Every zero-argument selector from 17 to 27 matches without checks and sets pc to 0.
   */
  public int match0(ModuleMethod proc, CallContext ctx)
  {

    int i;

    switch (proc.selector)
    {
    case 17:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 18:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 19:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 20:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 21:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 22:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 23:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 24:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 25:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 26:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    case 27:
      ctx.proc = proc; ctx.pc = 0; i=0;

      break;
    default:
      i=super.match0(proc, ctx);
    }
    return i;
}

  /**
   * Same unchecked rethrow as in Chapter9, used by the applyN methods.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
