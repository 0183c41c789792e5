/*
 * Builds one screen of the app as a Form holding a bold full-size text label, a banner ad and an
 * interstitial ad. Startup has two phases: run(CallContext) either applies properties, handlers
 * and components at once when the runtime's $Stthis$Mnis$Mnthe$Mnrepl$St flag is not FALSE, or
 * else queues them on this instance's lists. $define then drains those lists in a fixed order to
 * create components, evaluate globals, force deferred thunks, set component properties and call
 * initialize. Events come back through dispatchEvent and dispatchGenericEvent, which find handlers
 * by symbol in the form environment. The ModuleMethod procedures are created in the constructor
 * and executed by Chapter9Frame, which switches on each one's selector number.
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
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Companion class for the generated
 * scheme module.
 *
 */
public class Chapter9 extends Form implements Runnable  {
  /**
   * Holds the current instance only after $define has finished calling run(); run() sets it to
   * null first, so anything reading it while the declaration runs sees null.
   */
  public static Chapter9 Chapter9;

  /**
   * Assigned by the constructor, so this stays null until the first Chapter9 is built. $define
   * registers it as the getter of the *the-null-value* global, and Chapter9Frame runs it as
   * selector 17, which returns null.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * run() wraps this in a Promise and queues it outside the REPL branch. Forcing it in $define
   * runs setFormProperties through selector 19.
   */
  static ModuleMethod formStartThunk = null;
  /**
   * Given to addComponentWithinRepl in the REPL branch of run(); it runs bannerInit through
   * selector 22.
   */
  static ModuleMethod bannerInitThunk = null;
  /**
   * Queued with the banner entry outside the REPL branch; $define calls it only after every
   * component exists. It runs bannerProps through selector 23.
   */
  static ModuleMethod bannerPropsThunk = null;
  /**
   * REPL-branch property thunk for Label1, run as selector 24; labelPropsThunk below is the queued
   * one, selector 25.
   */
  static ModuleMethod labelInitThunk = null;
  static ModuleMethod labelPropsThunk = null;
  /**
   * REPL-branch property thunk for the interstitial, selector 26; interstitialPropsThunk below is
   * the queued one, selector 27.
   */
  static ModuleMethod interstitialInitThunk = null;
  static ModuleMethod interstitialPropsThunk = null;

  /**
   * Every symbol and type name below is built once in the static initializer. Each SimpleSymbol
   * goes through readResolve, which replaces the new object with the shared symbol of that name.
   */
  static final SimpleSymbol chapter9Symbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol appIdSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol primaryColorSymbol;
  /**
   * Built from a two-word int array in which only word 0 is set; primaryColorDarkValue is built
   * the same way from the same word.
   */
  static final IntNum primaryColorValue;
  static final SimpleSymbol numberSymbol;
  static final SimpleSymbol primaryColorDarkSymbol;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol showOptionsMenuSymbol;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol adMobBanner1Symbol;
  static final SimpleSymbol loadAdSymbol;
  static final SimpleSymbol initializeHandlerSymbol;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol adMobInterstitial1Symbol;
  static final SimpleSymbol showInterstitialAdSymbol;
  /**
   * One-element list holding the text type symbol. BackPressed passes it as the argument-type list
   * when it opens another screen.
   */
  static final PairWithPosition openAnotherScreenArgTypes;
  static final SimpleSymbol backPressedHandlerSymbol;
  static final SimpleSymbol backPressedSymbol;
  /**
   * Both banner type strings name the same class. This one goes to addComponentWithinRepl and
   * adMobBannerType goes to addToComponents; the label and interstitial pairs follow the same
   * split.
   */
  static final FString adMobBannerReplType;
  static final SimpleSymbol adUnitIdSymbol;
  static final FString adMobBannerType;
  static final FString labelReplType;
  static final SimpleSymbol label1Symbol;
  static final SimpleSymbol fontBoldSymbol;
  static final SimpleSymbol heightSymbol;
  /**
   * Applied to both Height and Width of Label1 in labelInit and labelProps.
   */
  static final IntNum fillParentLength;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol textPropertySymbol;
  static final FString labelType;
  static final FString adMobInterstitialReplType;
  static final SimpleSymbol interstitialAdUnitIdSymbol;
  static final FString adMobInterstitialType;
  static final SimpleSymbol getSimpleNameSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol lookupHandlerSymbol;

  /**
   * Reset to FALSE at the start of each run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  public AdmobBanner AdMob_Banner1;
  public AdMobInterstitial AdMob_Interstitial1;
  public Label Label1;
  /**
   * Each entry is a four-element list of container symbol, type name, component symbol and
   * property thunk. Entries are consed onto the front, so the list is newest first, and $define
   * reverses it to get declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of component symbol and event symbol, newest first; $define registers them in that order
   * without reversing.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises or thunks to force once components and globals exist. They are stored newest first
   * and reversed by $define.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps names to this form, its components and its handler procedures. dispatchEvent,
   * dispatchGenericEvent and lookupHandler all read from it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Two-element lists of a variable symbol and a getter thunk, newest first. $define calls each
   * getter and stores the result in global$Mnvar$Mnenvironment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for the helper methods, created in the constructor. Chapter9Frame runs each
   * one by matching the selector it was given.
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
  public final ModuleMethod Chapter9$Initialize;
  public final ModuleMethod Chapter9$BackPressed;

  static {
    // A failure while building the constants is thrown on unchanged through rethrow, without being
    // wrapped.
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      adMobInterstitialType = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      interstitialAdUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      adMobInterstitialReplType = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      labelType = new FString("com.google.appinventor.components.runtime.Label");
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      fillParentLength = IntNum.make(-2);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelReplType = new FString("com.google.appinventor.components.runtime.Label");
      adMobBannerType = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
      adMobBannerReplType = new FString("com.google.appinventor.components.runtime.AdmobBanner");
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      backPressedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Chapter9$BackPressed").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Builds the list containing only textSymbol and records a source file and position with it.
      openAnotherScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty,
          "/tmp/1562795551631_0.6630912877368743-0/youngandroidproject/../src/io/zaldatec/exampleuser/privatepeaceful/Chapter9.yail",
          86183);
      showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Chapter9$Initialize").readResolve();
      loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      adMobBanner1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      // Only word 0 is filled; word 1 keeps its default of zero before the array is handed to
      // IntNum.make.
      int[] darkColorWords = new int[2];
      darkColorWords[0] = -16537101;
      primaryColorDarkValue = IntNum.make(darkColorWords);
      primaryColorDarkSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      int[] colorWords = new int[2];
      colorWords[0] = -16537101;
      primaryColorValue = IntNum.make(colorWords);
      primaryColorSymbol = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      chapter9Symbol = (SimpleSymbol) new SimpleSymbol("Chapter9").readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Declares the screen. It resets the form's bookkeeping, then handles the form properties, each
   * handler, each event and each component on one of two paths. When the REPL flag is not FALSE
   * the work is done at once against the running form, and some results are written to the
   * caller's consumer; otherwise it is only queued on this instance's lists for $define to carry
   * out. It ends with runtime.initRuntime().
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Fresh environments are made on every run, so these fields no longer reach bindings from an
    // earlier run.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(chapter9Symbol));
    FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(chapter9Symbol), "-global-vars" });
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here and set again only by $define after this method returns.
    Chapter9 = null;
    form$Mnname$Mnsymbol = chapter9Symbol;
    // The four queues start empty. Every add* method conses onto the front, so each list ends up
    // newest first.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Applies the same values as setFormProperties, in the same order, at once; only the Title
    // result is written to the result consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(chapter9Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
      runtime.setAndCoerceProperty$Ex(chapter9Symbol, appNameSymbol, "privatepeaceful", textSymbol);
      runtime.setAndCoerceProperty$Ex(chapter9Symbol, primaryColorSymbol, primaryColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(chapter9Symbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(chapter9Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(chapter9Symbol, titleSymbol, "Chapter 9", textSymbol), $result);
    } else {
      // Deferred: $define forces this Promise after components and globals exist, and forcing it
      // runs setFormProperties.
      addToFormDoAfterCreation(new Promise(formStartThunk));
    }
    // lookupHandler builds its key with EventDispatcher.makeFullEventName, so the handler's
    // binding name has to match what that produces for Chapter9 and Initialize.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) { runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, Chapter9$Initialize);
    } else { addToFormEnvironment(initializeHandlerSymbol, Chapter9$Initialize); }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered with the dispatcher now; otherwise the (Chapter9 .
      // Initialize) pair is queued and $define registers it.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Chapter9", "Initialize");
    } else {addToEvents(chapter9Symbol, initializeSymbol); }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, Chapter9$BackPressed);
    } else { addToFormEnvironment(backPressedHandlerSymbol, Chapter9$BackPressed); }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Chapter9", "BackPressed");
    } else {addToEvents(chapter9Symbol, backPressedSymbol); }
    // Outside the REPL, $define fills this field by reflection through SlotSet, using the
    // component symbol as the field name, so AdMob_Banner1 must stay identical to this field's
    // name.
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(chapter9Symbol, adMobBannerReplType,
          adMobBanner1Symbol, bannerInitThunk), $result);
    } else {
      // The container is the form's own symbol. $define resolves it from the form environment,
      // where it binds the form before creating any component.
      addToComponents(chapter9Symbol, adMobBannerType, adMobBanner1Symbol, bannerPropsThunk);
    }
    // Same pattern as the banner, and the symbol Label1 must match this field's name.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(chapter9Symbol, labelReplType,
          label1Symbol, labelInitThunk), $result);
    } else {
      addToComponents(chapter9Symbol, labelType, label1Symbol, labelPropsThunk);
    }
    // Same pattern again; AdMob_Interstitial1 is declared last, so $define creates it third.
    AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(chapter9Symbol, adMobInterstitialReplType,
          adMobInterstitial1Symbol, interstitialInitThunk), $result);
    } else {
      addToComponents(chapter9Symbol, adMobInterstitialType, adMobInterstitial1Symbol, interstitialPropsThunk);
    }
    runtime.initRuntime();
  }

  /**
   * Applies the screen's properties in order, each coerced to the given type symbol, and returns
   * the result of the last one, the Title set. It runs when $define forces the Promise queued in
   * run().
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(chapter9Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
    runtime.setAndCoerceProperty$Ex(chapter9Symbol, appNameSymbol, "privatepeaceful", textSymbol);
    runtime.setAndCoerceProperty$Ex(chapter9Symbol, primaryColorSymbol, primaryColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(chapter9Symbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(chapter9Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(chapter9Symbol, titleSymbol, "Chapter 9", textSymbol);
  }

  /**
   * Initialize handler, found under Chapter9$Initialize and run as selector 20. It makes this the
   * runtime's current form, then calls LoadAd on AdMob_Banner1 with empty argument and type lists,
   * returning that call's result.
   */
  public Object Chapter9$Initialize() {
    runtime.setThisForm();
    return runtime.callComponentMethod(adMobBanner1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
  }

  /**
   * BackPressed handler, selector 21. The interstitial is asked to show first and that call's
   * result is dropped. The method returns the result of the open-another-screen primitive, called
   * with the single text argument Screen1.
   */
  public Object Chapter9$BackPressed() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(adMobInterstitial1Symbol, showInterstitialAdSymbol, LList.Empty, LList.Empty);
    // openAnotherScreenArgTypes lists the argument's type, text, for the screen name.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openAnotherScreenArgTypes, "open another screen");
  }

  /**
   * REPL-path property thunk for the banner; bannerProps makes the identical call on the queued
   * path.
   */
  static Object bannerInit() {
    return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdSymbol, "YOUR_BANNER_AD_UNIT_ID", textSymbol);
  }

  static Object bannerProps() {
    return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdSymbol, "YOUR_BANNER_AD_UNIT_ID", textSymbol);
  }

  /**
   * REPL-path thunk: makes Label1 bold, gives both Height and Width fillParentLength, then sets
   * the text, returning the result of that last set. labelProps repeats the same four calls for
   * the queued path.
   */
  static Object labelInit() {
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentLength, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentLength, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol,
        "Writing two years after Gatsby\u2019s death, Nick describes the events that surrounded the funeral. Swarms of reporters, journalists, and gossipmongers descend on the mansion in the aftermath of the murder. Wild, untrue stories, more exaggerated than the rumors about Gatsby when he was throwing his parties, circulate about the nature of Gatsby\u2019s relationship to Myrtle and Wilson. Feeling that Gatsby would not want to go through a funeral alone, Nick tries to hold a large funeral for him, but all of Gatsby\u2019s former friends and acquaintances have either disappeared\u2014Tom and Daisy, for instance, move away with no forwarding address\u2014or refuse to come, like Meyer Wolfshiem and Klipspringer. The latter claims that he has a social engagement in Westport and asks Nick to send along his tennis shoes. Outraged, Nick hangs up on him. The only people to attend the funeral are Nick, Owl Eyes, a few servants, and Gatsby\u2019s father, Henry C. Gatz, who has come all the way from Minnesota. Henry Gatz is proud of his son and saves a picture of his house. He also fills Nick in on Gatsby\u2019s early life, showing him a book in which a young Gatsby had written a schedule for self-improvement.\n\nSick of the East and its empty values, Nick decides to move back to the Midwest. He breaks off his relationship with Jordan, who suddenly claims that she has become engaged to another man. Just before he leaves, Nick encounters Tom on Fifth Avenue in New York City. Nick initially refuses to shake Tom\u2019s hand but eventually accepts. Tom tells him that he was the one who told Wilson that Gatsby owned the car that killed Myrtle, and describes how greatly he suffered when he had to give up the apartment he kept in the city for his affair. He says that Gatsby deserved to die. Nick comes to the conclusion that Tom and Daisy are careless and uncaring people and that they destroy people and things, knowing that their money will shield them from ever having to face any negative consequences.\n\nNick muses that, in some ways, this story is a story of the West even though it has taken place entirely on the East Coast. Nick, Jordan, Tom, and Daisy are all from west of the Appalachians, and Nick believes that the reactions of each, himself included, to living the fast-paced, lurid lifestyle of the East has shaped his or her behavior. Nick remembers life in the Midwest, full of snow, trains, and Christmas wreaths, and thinks that the East seems grotesque and distorted by comparison.\n\nOn his last night in West Egg before moving back to Minnesota, Nick walks over to Gatsby\u2019s empty mansion and erases an obscene word that someone has written on the steps. He sprawls out on the beach behind Gatsby\u2019s house and looks up. As the moon rises, he imagines the island with no houses and considers what it must have looked like to the explorers who discovered the New World centuries before. He imagines that America was once a goal for dreamers and explorers, just as Daisy was for Gatsby. He pictures the green land of America as the green light shining from Daisy\u2019s dock, and muses that Gatsby\u2014whose wealth and success so closely echo the American dream\u2014failed to realize that the dream had already ended, that his goals had become hollow and empty. Nick senses that people everywhere are motivated by similar dreams and by a desire to move forward into a future in which their dreams are realized. Nick envisions their struggles to create that future as boats moving in a body of water against a current that inevitably carries them back into the past.\n\nI see now that this has been a story of the West, after all\u2014Tom and Gatsby, Daisy and Jordan and I, were all Westerners, and perhaps we possessed some deficiency in common which made us subtly unadaptable to Eastern life.",
        textSymbol);
  }

  static Object labelProps() {
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentLength, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentLength, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol,
        "Writing two years after Gatsby\u2019s death, Nick describes the events that surrounded the funeral. Swarms of reporters, journalists, and gossipmongers descend on the mansion in the aftermath of the murder. Wild, untrue stories, more exaggerated than the rumors about Gatsby when he was throwing his parties, circulate about the nature of Gatsby\u2019s relationship to Myrtle and Wilson. Feeling that Gatsby would not want to go through a funeral alone, Nick tries to hold a large funeral for him, but all of Gatsby\u2019s former friends and acquaintances have either disappeared\u2014Tom and Daisy, for instance, move away with no forwarding address\u2014or refuse to come, like Meyer Wolfshiem and Klipspringer. The latter claims that he has a social engagement in Westport and asks Nick to send along his tennis shoes. Outraged, Nick hangs up on him. The only people to attend the funeral are Nick, Owl Eyes, a few servants, and Gatsby\u2019s father, Henry C. Gatz, who has come all the way from Minnesota. Henry Gatz is proud of his son and saves a picture of his house. He also fills Nick in on Gatsby\u2019s early life, showing him a book in which a young Gatsby had written a schedule for self-improvement.\n\nSick of the East and its empty values, Nick decides to move back to the Midwest. He breaks off his relationship with Jordan, who suddenly claims that she has become engaged to another man. Just before he leaves, Nick encounters Tom on Fifth Avenue in New York City. Nick initially refuses to shake Tom\u2019s hand but eventually accepts. Tom tells him that he was the one who told Wilson that Gatsby owned the car that killed Myrtle, and describes how greatly he suffered when he had to give up the apartment he kept in the city for his affair. He says that Gatsby deserved to die. Nick comes to the conclusion that Tom and Daisy are careless and uncaring people and that they destroy people and things, knowing that their money will shield them from ever having to face any negative consequences.\n\nNick muses that, in some ways, this story is a story of the West even though it has taken place entirely on the East Coast. Nick, Jordan, Tom, and Daisy are all from west of the Appalachians, and Nick believes that the reactions of each, himself included, to living the fast-paced, lurid lifestyle of the East has shaped his or her behavior. Nick remembers life in the Midwest, full of snow, trains, and Christmas wreaths, and thinks that the East seems grotesque and distorted by comparison.\n\nOn his last night in West Egg before moving back to Minnesota, Nick walks over to Gatsby\u2019s empty mansion and erases an obscene word that someone has written on the steps. He sprawls out on the beach behind Gatsby\u2019s house and looks up. As the moon rises, he imagines the island with no houses and considers what it must have looked like to the explorers who discovered the New World centuries before. He imagines that America was once a goal for dreamers and explorers, just as Daisy was for Gatsby. He pictures the green land of America as the green light shining from Daisy\u2019s dock, and muses that Gatsby\u2014whose wealth and success so closely echo the American dream\u2014failed to realize that the dream had already ended, that his goals had become hollow and empty. Nick senses that people everywhere are motivated by similar dreams and by a desire to move forward into a future in which their dreams are realized. Nick envisions their struggles to create that future as boats moving in a body of water against a current that inevitably carries them back into the past.\n\nI see now that this has been a story of the West, after all\u2014Tom and Gatsby, Daisy and Jordan and I, were all Westerners, and perhaps we possessed some deficiency in common which made us subtly unadaptable to Eastern life.",
        textSymbol);
  }

  /**
   * The interstitial uses interstitialAdUnitIdSymbol, spelled AdUnitID, which is a different
   * symbol from the banner's AdUnitId. The two must not be merged.
   */
  static Object interstitialInit() {
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, interstitialAdUnitIdSymbol, "YOUR_INTERSTITIAL_AD_UNIT_ID", textSymbol);
  }

  static Object interstitialProps() {
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, interstitialAdUnitIdSymbol, "YOUR_INTERSTITIAL_AD_UNIT_ID", textSymbol);
  }

  /**
   * dispatchGenericEvent uses this to build handler names from the component's Java class simple
   * name.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public void androidLogForm(Object msg) {
  }

  /**
   * Requires run() to have created form$Mnenvironment. A second call with the same name replaces
   * the earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object component) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, component }));
    form$Mnenvironment.put(name, component);
  }

  /**
   * Returns defaultValue both when the environment has not been made and when name is unbound.
   * Callers therefore cannot tell a missing binding from one that holds defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean hasEnvironment = form$Mnenvironment != null;
    return (hasEnvironment && form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup above, this requires form$Mnenvironment to exist.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Requires run() to have created global$Mnvar$Mnenvironment; the same name rebinds.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value }));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Prepends the pair. $define walks the list unreversed, so for this screen BackPressed is
   * registered before Initialize.
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Prepends the entry. $define reverses the list, so components are created in declaration order:
   * AdMob_Banner1, then Label1, then AdMob_Interstitial1.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  /**
   * Prepends a (name getter) list; $define reverses it before evaluating the getters.
   */
  public void addToGlobalVars(Object var, Object getter) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, getter), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends; $define reverses the list, so thunks are forced in the order they were queued.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null instead of being converted with toString.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Gets the message by calling getMessage on e through Kawa's named-part lookup. The alert's
   * title is the error type when e is a YailRuntimeError and Runtime Error otherwise, with End
   * Application as the last text argument.
   */
  public void processException(Object e) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(e, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          e instanceof YailRuntimeError ? ((YailRuntimeError) e).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable throwable) {
      // Throwables raised while reading the message or showing the alert are thrown on unchanged.
      throw rethrow(throwable);
    }
  }

  /**
   * Delivers a component event to its named handler. It returns true only when componentName is
   * bound in the form environment to this very component and the handler ran without throwing. An
   * unbound name drops the delegation for that component and event; a name bound to another object
   * just returns false.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    boolean handled;
    if (isBoundInFormEnvironment(registeredObject)) {
      // Reference comparison, so an event from an object other than the one bound under that name
      // is not delivered.
      if (lookupInFormEnvironment(registeredObject) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The args array becomes a Scheme list from index 0, and its elements are passed as the
          // handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          boolean inCurrentForm = (this == component);
          if (inCurrentForm && IsEqual.apply(eventName, "PermissionNeeded"))
            processException(permissionException);
          else {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Runs the handler meant for every component of a class. For example, a Label raising Click
   * looks up any$Label$Click. The handler receives the component, then TRUE or FALSE for
   * notAlreadyHandled, then the event arguments. If nothing is bound, the lookup yields FALSE and
   * nothing runs; failures are handled as in dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, boolean notAlreadyHandled, final Object[] eventArgs) {
    // Generic handlers are registered as any$<ComponentType>$<EventName>
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object eventHandler = lookupInFormEnvironment(handlerSymbol);
    if (eventHandler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(eventHandler,
            lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(eventArgs, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        boolean inCurrentForm = (this == component);
        if (inCurrentForm && IsEqual.apply(eventName, "PermissionNeeded"))
          processException(permissionException);
        else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }
    }
  }

  /**
   * Null names are passed on as null strings. The result is FALSE when no handler is bound under
   * the built name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Completes startup in a fixed order: run the declaration, publish this instance, register
   * queued events, create components, evaluate globals, force deferred thunks, apply each
   * component's property thunk, then call each component's initialize. Property thunks run only
   * after every component exists and globals are set, and initialize comes last.
   */
  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run() executes the declaration.
      Language.setDefaults(Scheme.getInstance());
      try {
        // Exceptions from the declaration are shown through processException, and startup carries
        // on with whatever had been queued.
        run();
      }
      catch (Exception ex){
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      Chapter9 = this;
      // Binding the form under its own symbol lets the creation loop below find the form as the
      // container of each component.
      addToFormEnvironment(chapter9Symbol, this);
      // Walks the unreversed list, so events are registered newest first.
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; ) {
        Pair eventPair = (Pair) events;
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
        events = eventPair.getCdr();
      }
      try {
        // Reversed once here and reused by all three component passes below.
        LList componentsToCreate = lists.reverse(components$Mnto$Mncreate);
        // Added after run(), so after the reverse below this getter is evaluated last, after any
        // globals run() queued.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        for (Object componentList = componentsToCreate; componentList != LList.Empty; ) {
          Pair componentPair = (Pair) componentList;
          Object component = componentPair.getCar();
          Object componentName = lists.caddr.apply1(component);
          lists.cadddr.apply1(component);
          Object componentType = lists.cadr.apply1(component);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(component));
          // Constructs the class named by the type string, passing the container as the only
          // constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the field whose name is the component symbol, and binds it
          // in the form environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
          componentList = componentPair.getCdr();
        }
        LList globals = lists.reverse(global$Mnvars$Mnto$Mncreate);
        for (Object globalList = globals; globalList != LList.Empty; ) {
          Pair gVarPair = (Pair) globalList;
          Object global = gVarPair.getCar();
          Object globalName = lists.car.apply1(global);
          Object globalThunk = lists.cadr.apply1(global);
          // Each getter is called now and its result stored. Components exist by this point, but
          // their properties have not yet been set.
          addToGlobalVarEnvironment((Symbol) globalName, Scheme.applyToArgs.apply1(globalThunk));
          globalList = gVarPair.getCdr();
        }
        // Forces deferred work in the order it was queued. For this screen, outside the REPL, that
        // is the single form-properties Promise.
        for (Object doAfterList = lists.reverse(form$Mndo$Mnafter$Mncreation); doAfterList != LList.Empty; ) {
          Pair doAfterPair = (Pair) doAfterList;
          misc.force(doAfterPair.getCar());
          doAfterList = doAfterPair.getCdr();
        }
        for (Object componentList = componentsToCreate; componentList != LList.Empty; ) {
          Pair componentPair = (Pair) componentList;
          Object component = componentPair.getCar();
          lists.caddr.apply1(component);
          Object componentInitThunk = lists.cadddr.apply1(component);
          // Entries whose thunk is FALSE are skipped; the three entries this screen queues all
          // carry thunks.
          if (componentInitThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(componentInitThunk);
          componentList = componentPair.getCdr();
        }
        for (Object componentList = componentsToCreate; componentList != LList.Empty; ) {
          Pair componentPair = (Pair) componentList;
          Object component = componentPair.getCar();
          Object componentName = lists.caddr.apply1(component);
          lists.cadddr.apply1(component);
          // Reads each component back from its field and calls callInitialize on it, only after
          // every component's properties have been set.
          callInitialize(SlotGet.field.apply2(this, componentName));
          componentList = componentPair.getCdr();
        }
      } catch (YailRuntimeError yre){
        processException(yre);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, symbols a and b give ab.
   * Names are collected in reverse, then reversed in place before string-append. An element that
   * is not a Symbol causes a ClassCastException, which is thrown on.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    try {
      LList symbolList = LList.makeList(symbols, 0);
      LList names = LList.Empty;

      for (Object rest = symbolList; rest != LList.Empty; ) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        Symbol symbol = (Symbol) pair.getCar();
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /* Value to hold "*the-null-value*". */
  static Object nullValue() {
    return null;
  }

  /**
   * Creates one Chapter9Frame tied to this form and one ModuleMethod per procedure, each tagged
   * with a selector that Chapter9Frame switches on; the numbers here must match the cases there.
   * The static thunk fields are overwritten by every new instance and point at the latest frame.
   */
  public Chapter9() {
    ModuleInfo.register(this);
    Chapter9Frame frame = new Chapter9Frame();
    frame.mainForm = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    // Attaches a source-location property to the null-value thunk.
    nullValueMethod.setProperty("source-location", "/tmp/runtime8098281118768026686.scm:615");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    formStartThunk = new ModuleMethod(frame, 19, null, 0);
    Chapter9$Initialize = new ModuleMethod(frame, 20, initializeHandlerSymbol, 0);
    Chapter9$BackPressed = new ModuleMethod(frame, 21, backPressedHandlerSymbol, 0);
    bannerInitThunk = new ModuleMethod(frame, 22, null, 0);
    bannerPropsThunk = new ModuleMethod(frame, 23, null, 0);
    labelInitThunk = new ModuleMethod(frame, 24, null, 0);
    labelPropsThunk = new ModuleMethod(frame, 25, null, 0);
    interstitialInitThunk = new ModuleMethod(frame, 26, null, 0);
    interstitialPropsThunk = new ModuleMethod(frame, 27, null, 0);
  }

  /**
   * Uses FALSE as the default, which dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runnable entry point. It runs the declaration with a discarding consumer, so values written by
   * the REPL branch go nowhere, then passes any failure and the saved consumer to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable throwable) {
      failure = throwable;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * Throws any Throwable, checked or not, without wrapping it. The cast to T is unchecked, and the
   * return type only lets callers write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
