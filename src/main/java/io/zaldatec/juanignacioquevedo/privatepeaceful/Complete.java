/*
 * Defines one App Inventor screen as a Form subclass driven by the Kawa Scheme runtime. Building
 * it takes two phases. First, run(CallContext) binds the event handlers and queues events,
 * components, global variables and deferred property thunks onto four lists. Then $define
 * registers the events, creates each component in its container, evaluates the globals, forces the
 * deferred thunks, applies component properties and passes each component to callInitialize. When
 * the runtime's REPL flag is set, run(CallContext) instead sets properties and adds components
 * immediately. Later, dispatchEvent and dispatchGenericEvent find handlers by symbol in the form
 * environment, and Complete$frame supplies the selector dispatch behind the ModuleMethod fields.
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

public class Complete extends Form implements Runnable {
    /**
     * run(CallContext) sets this to null, so it stays null while the form body runs. $define sets
     * it to this instance only after run() returns.
     */
    public static Complete Complete;
    /**
     * The constructor of every new instance reassigns these static thunk fields, so they refer to
     * the latest instance's frame. bannerThunk, label1Thunk and interstitialThunk go to
     * addComponentWithinRepl; their Alt twins go to addToComponents for $define.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod summaryThunk = null;
    static ModuleMethod bannerThunk = null;
    static ModuleMethod bannerThunkAlt = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod label1ThunkAlt = null;
    static ModuleMethod interstitialThunk = null;
    static ModuleMethod interstitialThunkAlt = null;
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final FString adMobInterstitialType;
    static final SimpleSymbol consentMessageSymbol;
    static final SimpleSymbol interstitialAdUnitIdSymbol;
    static final FString adMobInterstitialReplType;
    static final FString labelType;
    static final SimpleSymbol textPropertySymbol;
    static final SimpleSymbol marqueeSymbol;
    static final SimpleSymbol widthSymbol;
    /**
     * Passed as both Height and Width of Label1, with the number coercion type, in both label
     * thunks.
     */
    static final IntNum fillParentLength;
    static final SimpleSymbol heightSymbol;
    static final SimpleSymbol booleanSymbol;
    static final SimpleSymbol fontBoldSymbol;
    static final SimpleSymbol label1Symbol;
    static final FString labelReplType;
    static final FString adMobBannerType;
    static final SimpleSymbol adUnitIdSymbol;
    static final FString adMobBannerReplType;
    static final SimpleSymbol backPressedSymbol;
    static final SimpleSymbol backPressedHandlerSymbol;
    static final SimpleSymbol textSymbol;
    static final PairWithPosition openAnotherScreenArgTypes;
    static final SimpleSymbol showInterstitialAdSymbol;
    static final SimpleSymbol adMobInterstitial1Symbol;
    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol initializeHandlerSymbol;
    static final SimpleSymbol loadAdSymbol;
    static final SimpleSymbol adMobBanner1Symbol;
    static final SimpleSymbol titleSymbol;
    /**
     * primaryColorDarkValue and primaryColorValue are built from identical arrays in the static
     * block, so both color properties receive equal values.
     */
    static final IntNum primaryColorDarkValue;
    static final SimpleSymbol primaryColorDarkSymbol;
    static final SimpleSymbol numberSymbol;
    static final IntNum primaryColorValue;
    static final SimpleSymbol primaryColorSymbol;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol appIdSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol completeSymbol;
    public Boolean $Stdebug$Mnform$St;
    /**
     * run(CallContext) nulls these component fields. $define fills them through SlotSet, using the
     * component's symbol as the field name. Each field name must therefore match its symbol
     * exactly: AdMob_Banner1, Label1 and AdMob_Interstitial1.
     */
    public AdmobBanner AdMob_Banner1;
    public AdMobInterstitial AdMob_Interstitial1;
    public Label Label1;
    /**
     * The registration lists are built by consing, so they hold entries newest first. $define
     * reverses the component, global-variable and after-creation lists before walking them, which
     * restores queue order. It walks the event list as is, newest first.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Created by run(CallContext). Holds the handler bindings plus the form and component objects
     * under their symbols. Must exist before isBoundInFormEnvironment or addToFormEnvironment
     * runs.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * ModuleMethod wrappers that expose this form's methods to Scheme. The constructor gives each
     * one the selector that Complete$frame switches on.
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
    public final ModuleMethod Complete$Initialize;
    public final ModuleMethod Complete$BackPressed;

    static {
        // Any throwable raised while building these constants is rethrown unchanged, which makes
        // class initialization fail.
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
            consentMessageSymbol = (SimpleSymbol) new SimpleSymbol("ConsentMessage").readResolve();
            interstitialAdUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobInterstitialReplType = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
            labelType = new FString("com.google.appinventor.components.runtime.Label");
            textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            marqueeSymbol = (SimpleSymbol) new SimpleSymbol("Marquee").readResolve();
            widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            fillParentLength = IntNum.make(-2);
            heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            labelReplType = new FString("com.google.appinventor.components.runtime.Label");
            adMobBannerType = new FString("com.google.appinventor.components.runtime.AdmobBanner");
            adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
            adMobBannerReplType = new FString("com.google.appinventor.components.runtime.AdmobBanner");
            backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            backPressedHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Complete$BackPressed").readResolve();
            textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // A one-element list holding the text coercion type. It is the argument-type list for
            // the single "Screen1" argument in Complete$BackPressed; PairWithPosition also records
            // a source position.
            openAnotherScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty,
                    "/tmp/1562795551631_0.6630912877368743-0/youngandroidproject/../src/io/zaldatec/sampleuser/privatepeaceful/Complete.yail",
                    82087);
            showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
            adMobInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("Complete$Initialize").readResolve();
            loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            adMobBanner1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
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
            completeSymbol = (SimpleSymbol) new SimpleSymbol("Complete").readResolve();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the form body. $result is the context's consumer, which run() sets to VoidConsumer, so
     * values written there are dropped on that path. Each block below branches on
     * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. Any value other than Boolean.FALSE takes the immediate
     * REPL path; Boolean.FALSE queues onto this form's lists for $define.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The environment is named after the form symbol, "Complete".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(completeSymbol));
        Object[] args = new Object[2];
        args[0] = misc.symbol$To$String(completeSymbol);
        args[1] = "-global-vars";
        // Joins "Complete" and "-global-vars" into "Complete-global-vars", the name given to the
        // global variable environment.
        FString globalVarsName = strings.stringAppend(args);
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        Complete = null;
        form$Mnname$Mnsymbol = completeSymbol;
        // Resets all four queues to empty, so each run starts with no pending registrations. The
        // add methods below prepend to them.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // The REPL path applies the form properties at once. The other path wraps summaryThunk in
        // a Promise queued for $define, which forces it after the global variables are created.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(completeSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
            runtime.setAndCoerceProperty$Ex(completeSymbol, appNameSymbol, "privatepeaceful", textSymbol);
            runtime.setAndCoerceProperty$Ex(completeSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
            runtime.setAndCoerceProperty$Ex(completeSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(completeSymbol, titleSymbol, "Summary", textSymbol), $result);
        } else {
            addToFormDoAfterCreation(new Promise(summaryThunk));
        }
        // The Initialize handler is bound under the symbol Complete$Initialize. The
        // Complete/Initialize pair is then registered, either directly with EventDispatcher in the
        // REPL or queued for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, Complete$Initialize);
        } else {
            addToFormEnvironment(initializeHandlerSymbol, Complete$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Complete",
                    "Initialize");
        } else {
            addToEvents(completeSymbol, initializeSymbol);
        }
        // BackPressed follows the same two steps as Initialize: bind the handler, then register or
        // queue the event.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(backPressedHandlerSymbol, Complete$BackPressed);
        } else {
            addToFormEnvironment(backPressedHandlerSymbol, Complete$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Complete",
                    "BackPressed");
        } else {
            addToEvents(completeSymbol, backPressedSymbol);
        }
        // Each component field is cleared before its component is added. In the REPL,
        // addComponentWithinRepl receives the plain thunk. Otherwise a four-element entry is
        // queued: container, type name, component name and the Alt thunk.
        AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(completeSymbol, adMobBannerReplType, adMobBanner1Symbol, bannerThunk), $result);
        } else {
            addToComponents(completeSymbol, adMobBannerType, adMobBanner1Symbol, bannerThunkAlt);
        }
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(completeSymbol, labelReplType, label1Symbol, label1Thunk), $result);
        } else {
            addToComponents(completeSymbol, labelType, label1Symbol, label1ThunkAlt);
        }
        AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(completeSymbol, adMobInterstitialReplType, adMobInterstitial1Symbol, interstitialThunk), $result);
        } else {
            addToComponents(completeSymbol, adMobInterstitialType, adMobInterstitial1Symbol, interstitialThunkAlt);
        }
        // Called last, after every handler and component has been set up or queued.
        runtime.initRuntime();
    }

    /**
     * Sets the form's AppId, AppName, PrimaryColor, PrimaryColorDark and Title, each with its
     * coercion type, and returns the result of the last set. It is the body of summaryThunk
     * (selector 19). The REPL branch of run(CallContext) repeats the same sets inline, so a change
     * to form properties belongs in both places.
     */
    static Object setSummaryProperties() {
        runtime.setAndCoerceProperty$Ex(completeSymbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
        runtime.setAndCoerceProperty$Ex(completeSymbol, appNameSymbol, "privatepeaceful", textSymbol);
        runtime.setAndCoerceProperty$Ex(completeSymbol, primaryColorSymbol, primaryColorValue, numberSymbol);
        runtime.setAndCoerceProperty$Ex(completeSymbol, primaryColorDarkSymbol, primaryColorDarkValue, numberSymbol);
        return runtime.setAndCoerceProperty$Ex(completeSymbol, titleSymbol, "Summary", textSymbol);
    }

    /**
     * Initialize handler, bound under Complete$Initialize and reached through selector 20. It
     * makes this the runtime's current form first, so the component call resolves against this
     * screen, and returns the LoadAd call's result.
     */
    public Object Complete$Initialize() {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobBanner1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    }

    /**
     * BackPressed handler. It shows the interstitial, then opens the screen named "Screen1"
     * through the runtime's open-another-screen primitive; openAnotherScreenArgTypes gives text as
     * the coercion for that argument. Only the second call's result is returned. If showing the ad
     * throws, the screen is not opened.
     */
    public Object Complete$BackPressed() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(adMobInterstitial1Symbol, showInterstitialAdSymbol, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openAnotherScreenArgTypes,
                "open another screen");
    }

    /**
     * Body of bannerThunk (selector 22, REPL path). setBannerAdUnitAlt is the body of
     * bannerThunkAlt (selector 23, queued for $define). Which one runs depends only on the REPL
     * flag, so the two must set the same value.
     */
    static Object setBannerAdUnit() {
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdSymbol, "YOUR_ADMOB_BANNER_AD_UNIT_ID", textSymbol);
    }

    static Object setBannerAdUnitAlt() {
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdSymbol, "YOUR_ADMOB_BANNER_AD_UNIT_ID", textSymbol);
    }

    /**
     * Body of label1Thunk. Sets bold text, Height and Width to fillParentLength and Marquee off,
     * then sets the long multi-paragraph Text last and returns that set's result.
     */
    static Object initLabel1() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentLength, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentLength, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, marqueeSymbol, Boolean.FALSE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol,
                "Nick Carraway, a young man from Minnesota, moves to New York in the summer of 1922 to learn about the bond business. He rents a house in the West Egg district of Long Island, a wealthy but unfashionable area populated by the new rich, a group who have made their fortunes too recently to have established social connections and who are prone to garish displays of wealth. Nick\u2019s next-door neighbor in West Egg is a mysterious man named Jay Gatsby, who lives in a gigantic Gothic mansion and throws extravagant parties every Saturday night.\n\nNick is unlike the other inhabitants of West Egg\u2014he was educated at Yale and has social connections in East Egg, a fashionable area of Long Island home to the established upper class. Nick drives out to East Egg one evening for dinner with his cousin, Daisy Buchanan, and her husband, Tom, an erstwhile classmate of Nick\u2019s at Yale. Daisy and Tom introduce Nick to Jordan Baker, a beautiful, cynical young woman with whom Nick begins a romantic relationship. Nick also learns a bit about Daisy and Tom\u2019s marriage: Jordan tells him that Tom has a lover, Myrtle Wilson, who lives in the valley of ashes, a gray industrial dumping ground between West Egg and New York City. Not long after this revelation, Nick travels to New York City with Tom and Myrtle. At a vulgar, gaudy party in the apartment that Tom keeps for the affair, Myrtle begins to taunt Tom about Daisy, and Tom responds by breaking her nose.\n\nAs the summer progresses, Nick eventually garners an invitation to one of Gatsby\u2019s legendary parties. He encounters Jordan Baker at the party, and they meet Gatsby himself, a surprisingly young man who affects an English accent, has a remarkable smile, and calls everyone \u201cold sport.\u201d Gatsby asks to speak to Jordan alone, and, through Jordan, Nick later learns more about his mysterious neighbor. Gatsby tells Jordan that he knew Daisy in Louisville in 1917 and is deeply in love with her. He spends many nights staring at the green light at the end of her dock, across the bay from his mansion. Gatsby\u2019s extravagant lifestyle and wild parties are simply an attempt to impress Daisy. Gatsby now wants Nick to arrange a reunion between himself and Daisy, but he is afraid that Daisy will refuse to see him if she knows that he still loves her. Nick invites Daisy to have tea at his house, without telling her that Gatsby will also be there. After an initially awkward reunion, Gatsby and Daisy reestablish their connection. Their love rekindled, they begin an affair.\n\nAfter a short time, Tom grows increasingly suspicious of his wife\u2019s relationship with Gatsby. At a luncheon at the Buchanans\u2019 house, Gatsby stares at Daisy with such undisguised passion that Tom realizes Gatsby is in love with her. Though Tom is himself involved in an extramarital affair, he is deeply outraged by the thought that his wife could be unfaithful to him. He forces the group to drive into New York City, where he confronts Gatsby in a suite at the Plaza Hotel. Tom asserts that he and Daisy have a history that Gatsby could never understand, and he announces to his wife that Gatsby is a criminal\u2014his fortune comes from bootlegging alcohol and other illegal activities. Daisy realizes that her allegiance is to Tom, and Tom contemptuously sends her back to East Egg with Gatsby, attempting to prove that Gatsby cannot hurt him.\n\nWhen Nick, Jordan, and Tom drive through the valley of ashes, however, they discover that Gatsby\u2019s car has struck and killed Myrtle, Tom\u2019s lover. They rush back to Long Island, where Nick learns from Gatsby that Daisy was driving the car when it struck Myrtle, but that Gatsby intends to take the blame. The next day, Tom tells Myrtle\u2019s husband, George, that Gatsby was the driver of the car. George, who has leapt to the conclusion that the driver of the car that killed Myrtle must have been her lover, finds Gatsby in the pool at his mansion and shoots him dead. He then fatally shoots himself.\n\nNick stages a small funeral for Gatsby, ends his relationship with Jordan, and moves back to the Midwest to escape the disgust he feels for the people surrounding Gatsby\u2019s life and for the emptiness and moral decay of life among the wealthy on the East Coast. Nick reflects that just as Gatsby\u2019s dream of Daisy was corrupted by money and dishonesty, the American dream of happiness and individualism has disintegrated into the mere pursuit of wealth. Though Gatsby\u2019s power to transform his dreams into reality is what makes him \u201cgreat,\u201d Nick reflects that the era of dreaming\u2014both Gatsby\u2019s dream and the American dream\u2014is over.",
                textSymbol);
    }

    /**
     * Queued counterpart of initLabel1, run by $define. It must match initLabel1 property for
     * property, since only the REPL flag decides which one runs.
     */
    static Object initLabel1Alt() {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldSymbol, Boolean.TRUE, booleanSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, fillParentLength, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, fillParentLength, numberSymbol);
        runtime.setAndCoerceProperty$Ex(label1Symbol, marqueeSymbol, Boolean.FALSE, booleanSymbol);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol,
                "Nick Carraway, a young man from Minnesota, moves to New York in the summer of 1922 to learn about the bond business. He rents a house in the West Egg district of Long Island, a wealthy but unfashionable area populated by the new rich, a group who have made their fortunes too recently to have established social connections and who are prone to garish displays of wealth. Nick\u2019s next-door neighbor in West Egg is a mysterious man named Jay Gatsby, who lives in a gigantic Gothic mansion and throws extravagant parties every Saturday night.\n\nNick is unlike the other inhabitants of West Egg\u2014he was educated at Yale and has social connections in East Egg, a fashionable area of Long Island home to the established upper class. Nick drives out to East Egg one evening for dinner with his cousin, Daisy Buchanan, and her husband, Tom, an erstwhile classmate of Nick\u2019s at Yale. Daisy and Tom introduce Nick to Jordan Baker, a beautiful, cynical young woman with whom Nick begins a romantic relationship. Nick also learns a bit about Daisy and Tom\u2019s marriage: Jordan tells him that Tom has a lover, Myrtle Wilson, who lives in the valley of ashes, a gray industrial dumping ground between West Egg and New York City. Not long after this revelation, Nick travels to New York City with Tom and Myrtle. At a vulgar, gaudy party in the apartment that Tom keeps for the affair, Myrtle begins to taunt Tom about Daisy, and Tom responds by breaking her nose.\n\nAs the summer progresses, Nick eventually garners an invitation to one of Gatsby\u2019s legendary parties. He encounters Jordan Baker at the party, and they meet Gatsby himself, a surprisingly young man who affects an English accent, has a remarkable smile, and calls everyone \u201cold sport.\u201d Gatsby asks to speak to Jordan alone, and, through Jordan, Nick later learns more about his mysterious neighbor. Gatsby tells Jordan that he knew Daisy in Louisville in 1917 and is deeply in love with her. He spends many nights staring at the green light at the end of her dock, across the bay from his mansion. Gatsby\u2019s extravagant lifestyle and wild parties are simply an attempt to impress Daisy. Gatsby now wants Nick to arrange a reunion between himself and Daisy, but he is afraid that Daisy will refuse to see him if she knows that he still loves her. Nick invites Daisy to have tea at his house, without telling her that Gatsby will also be there. After an initially awkward reunion, Gatsby and Daisy reestablish their connection. Their love rekindled, they begin an affair.\n\nAfter a short time, Tom grows increasingly suspicious of his wife\u2019s relationship with Gatsby. At a luncheon at the Buchanans\u2019 house, Gatsby stares at Daisy with such undisguised passion that Tom realizes Gatsby is in love with her. Though Tom is himself involved in an extramarital affair, he is deeply outraged by the thought that his wife could be unfaithful to him. He forces the group to drive into New York City, where he confronts Gatsby in a suite at the Plaza Hotel. Tom asserts that he and Daisy have a history that Gatsby could never understand, and he announces to his wife that Gatsby is a criminal\u2014his fortune comes from bootlegging alcohol and other illegal activities. Daisy realizes that her allegiance is to Tom, and Tom contemptuously sends her back to East Egg with Gatsby, attempting to prove that Gatsby cannot hurt him.\n\nWhen Nick, Jordan, and Tom drive through the valley of ashes, however, they discover that Gatsby\u2019s car has struck and killed Myrtle, Tom\u2019s lover. They rush back to Long Island, where Nick learns from Gatsby that Daisy was driving the car when it struck Myrtle, but that Gatsby intends to take the blame. The next day, Tom tells Myrtle\u2019s husband, George, that Gatsby was the driver of the car. George, who has leapt to the conclusion that the driver of the car that killed Myrtle must have been her lover, finds Gatsby in the pool at his mansion and shoots him dead. He then fatally shoots himself.\n\nNick stages a small funeral for Gatsby, ends his relationship with Jordan, and moves back to the Midwest to escape the disgust he feels for the people surrounding Gatsby\u2019s life and for the emptiness and moral decay of life among the wealthy on the East Coast. Nick reflects that just as Gatsby\u2019s dream of Daisy was corrupted by money and dishonesty, the American dream of happiness and individualism has disintegrated into the mere pursuit of wealth. Though Gatsby\u2019s power to transform his dreams into reality is what makes him \u201cgreat,\u201d Nick reflects that the era of dreaming\u2014both Gatsby\u2019s dream and the American dream\u2014is over.",
                textSymbol);
    }

    /**
     * Body of interstitialThunk. Sets the interstitial's AdUnitID, then ConsentMessage, and
     * returns the second result. The property symbol here is AdUnitID, spelled differently from
     * the banner's AdUnitId, so each uses its own symbol field.
     */
    static Object setInterstitialProperties() {
        runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, interstitialAdUnitIdSymbol, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", textSymbol);
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, consentMessageSymbol, "", textSymbol);
    }

    /**
     * Queued counterpart of setInterstitialProperties, used when the REPL flag is Boolean.FALSE.
     */
    static Object setInterstitialPropertiesAlt() {
        runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, interstitialAdUnitIdSymbol, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", textSymbol);
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Symbol, consentMessageSymbol, "", textSymbol);
    }

    /**
     * Used by dispatchGenericEvent to build the any$ handler name from the component's class.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
    }

    /**
     * The ~A directives insert name, environment and value in display form. The message is built
     * before the put.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0,
                new Object[] { "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value }));
        form$Mnenvironment.put(name, value);
    }

    /**
     * Returns defaultValue both when form$Mnenvironment is still null and when name is unbound.
     * Callers therefore cannot tell an unbound name from one bound to defaultValue. The
     * one-argument overload passes Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        boolean hasEnvironment = form$Mnenvironment != null;
        return (hasEnvironment && form$Mnenvironment.isBound(name))
                ? form$Mnenvironment.get(name)
                : defaultValue;
    }

    /**
     * Precondition: form$Mnenvironment is non-null, which holds once run(CallContext) has created
     * it.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Global-variable counterpart of addToFormEnvironment. $define calls it with each variable's
     * evaluated value.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0,
                new Object[] { "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value }));
        global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a component/event pair, for example (Complete . Initialize). $define later
     * registers each pair with EventDispatcher.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element list such as (Complete, the AdmobBanner class name, AdMob_Banner1,
     * bannerThunkAlt). $define reads the container with car, the type with cadr, the name with
     * caddr and the thunk with cadddr.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    /**
     * Prepends a (var thunk) list. $define calls the thunk with no arguments, and its result
     * becomes the variable's value.
     */
    public void addToGlobalVars(Object var, Object valThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * The queued object is later passed to misc.force in $define. run(CallContext) queues a
     * Promise wrapping summaryThunk here.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is passed on as null rather than as the string "null".
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by looking up the getMessage part of ex and applying it with no arguments,
     * so ex must expose getMessage, as any Throwable does. RuntimeErrorAlert.alert then receives
     * that message, the YailRuntimeError's error type (otherwise "Runtime Error") and "End
     * Application".
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs the Scheme handler for one event from a registered component. Returns true only when
     * three things hold: the registered name is bound in the form environment, it is bound to this
     * very componentObject by identity, and the handler finishes without throwing. An unbound name
     * also removes the delegation for that name and event. Example: Initialize on the form
     * registered as "Complete" finds this form under Complete (bound in $define), then applies the
     * handler bound for Complete and Initialize to an empty list.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        if (isBoundInFormEnvironment(registeredObject)) {
            if (lookupInFormEnvironment(registeredObject) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // args becomes a Scheme list, and Scheme.apply passes its elements to the
                    // handler as separate arguments.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isForm = this == componentObject;
                    // A PermissionNeeded failure on the form itself is shown as an error. Any other
                    // failure raises PermissionDenied with the component, event and permission.
                    if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(exception);
                    } else {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    exception.printStackTrace();
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        // Builds the handler name any$<class simple name>$<event>. For a Label firing Click this
        // is any$Label$Click.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(
                strings.stringAppend(new Object[] { "any$", getSimpleName(componentObject), "$", eventName }));
        // An unbound name yields Boolean.FALSE, so a component type with no generic handler causes
        // no call.
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then notAlreadyHandled as a Scheme boolean,
                // then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                boolean isForm = this == componentObject;
                if (isForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Turns both names into strings (null stays null) and joins them with
     * EventDispatcher.makeFullEventName. It then interns the result as a symbol and looks it up;
     * an unbound name yields Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the form in a fixed order that later steps rely on: run the body, bind this form
     * under Complete, register events, create components, evaluate globals, force after-creation
     * thunks, apply property thunks, then call callInitialize. A component's container is looked
     * up by symbol when the component is created, so a container must be queued before what it
     * contains. A failure in run() is reported and building continues. A YailRuntimeError in a
     * later step is reported and ends the remaining steps.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language before run() executes any Scheme code.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Complete = this;
            // This binding lets components whose container is Complete find it, and lets
            // dispatchEvent match events raised by the form itself.
            addToFormEnvironment(completeSymbol, this);
            // Register every (component . event) pair collected while running the form body.
            Pair eventPair;
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName;
                Object eventName;
                EventDispatcher.registerEventForDelegation(this,
                        (componentName = lists.car.apply1(eventInfo)) == null ? null : componentName.toString(),
                        (eventName = lists.cdr.apply1(eventInfo)) == null ? null : eventName.toString());
            }
            try {
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Prepended last, the null-value global is evaluated after every other queued
                // global once the list is reversed below. Its thunk, selector 17, returns null.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                // Create each component inside its container and bind it to its field and name.
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) rest;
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
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs an instance of the class named by componentType,
                    // passing the container as the argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new object in the field named by the component symbol, so that
                    // field must exist on this class.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                // Global variables are evaluated in queue order, after every component exists.
                Pair varPair;
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty;
                        rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair thunkPair;
                // Deferred thunks, such as the summary Promise, run only now, after components and
                // globals exist.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(thunkPair.getCar());
                }
                // Apply each component's designer properties.
                Pair initPair;
                // Property thunks run in queue order. A Boolean.FALSE thunk marks a component
                // without one, and that entry is skipped.
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair callPair;
                // callInitialize receives the component read back from its field, and only after
                // every component's properties are set.
                for (Object rest = components; rest != LList.Empty; rest = callPair.getCdr()) {
                    try {
                        callPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = callPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
                return;
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Concatenates the names of the given symbols into one interned symbol, keeping argument
     * order. For example, Complete and $Initialize give Complete$Initialize. Names are prepended
     * as they are read and then reversed in place before joining. A non-Symbol argument throws
     * WrongType for symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] args) {
        try {
            LList symbols = LList.makeList(args, 0);
            Procedure apply = Scheme.apply;
            ModuleMethod method = strings.string$Mnappend;
            LList names = LList.Empty;
            Object rest = symbols;
            while (rest != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                rest = pair.getCdr();
                Object car = pair.getCar();
                Symbol symbol;
                try {
                    symbol = (Symbol) car;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "symbol->string", 1, car);
                }
                names = Pair.make(misc.symbol$To$String(symbol), names);
            }
            Object joined = apply.apply2(method, LList.reverseInPlace(names));
            CharSequence sequence;
            try {
                sequence = (CharSequence) joined;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, joined);
            }
            return misc.string$To$Symbol(sequence);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns Java null. nullValueThunk wraps this method, and $define binds its result to
     * *the-null-value* among the global variables.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Registers this module with ModuleInfo, then creates one Complete$frame whose mainForm points
     * back here. Every ModuleMethod below shares that frame and differs only in its selector,
     * which must match a case label in Complete$frame. Each construction also overwrites the
     * static thunk fields.
     */
    public Complete() {
        ModuleInfo.register(this);
        Complete$frame frame = new Complete$frame();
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
        // Selector 17 is queued by $define as the value thunk for *the-null-value*.
        ModuleMethod nullThunk = new ModuleMethod(frame, 17, null, 0);
        nullThunk.setProperty("source-location", "/tmp/runtime8098281118768026686.scm:615");
        nullValueThunk = nullThunk;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        // summaryThunk and the component thunks below are created without a name. run(CallContext)
        // picks between each plain thunk and its Alt twin by the REPL flag.
        summaryThunk = new ModuleMethod(frame, 19, null, 0);
        Complete$Initialize = new ModuleMethod(frame, 20, initializeHandlerSymbol, 0);
        Complete$BackPressed = new ModuleMethod(frame, 21, backPressedHandlerSymbol, 0);
        bannerThunk = new ModuleMethod(frame, 22, null, 0);
        bannerThunkAlt = new ModuleMethod(frame, 23, null, 0);
        label1Thunk = new ModuleMethod(frame, 24, null, 0);
        label1ThunkAlt = new ModuleMethod(frame, 25, null, 0);
        interstitialThunk = new ModuleMethod(frame, 26, null, 0);
        interstitialThunkAlt = new ModuleMethod(frame, 27, null, 0);
    }

    /**
     * Single-argument lookup with Boolean.FALSE as the default, the value that
     * dispatchGenericEvent tests against.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runs run(CallContext) on the current thread's CallContext with its consumer swapped to
     * VoidConsumer, so values written there are discarded. Any throwable is captured and handed,
     * with the saved consumer, to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer saved$Mnconsumer = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable ex;
        try {
            run($ctx);
            ex = null;
        } catch (Throwable caught) {
            ex = caught;
        }
        ModuleBody.runCleanup($ctx, ex, saved$Mnconsumer);
    }

    /**
     * Same unchecked rethrow helper as in Complete$frame: throws its argument unchanged and never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
