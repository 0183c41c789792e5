/*
 * Checks under Robolectric that Screen1 is the launcher and opens each screen, and that each
 * screen in CHAPTERS builds its title, label and ad requests and handles its events as the
 * assertions expect. Most tests open a screen with open, reach its public fields by reflection
 * through field, method and environment, bind replacement handlers such as Recorder or thrower
 * into the screen's form$Mnenvironment, and fire events through EventDispatcher. Error cases are
 * read back from the latest alert dialog by assertDialog. Tests that turn on runtime's static repl
 * flag depend on leaveLiveMode turning it off after each test.
 */
package io.zaldatec.juanignacioquevedo.privatepeaceful;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import kawa.lib.misc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
   /**
    * The order matches Screen1's buttons, so the button at index i is expected to open
    * CHAPTERS.get(i); the other tests loop over it to run every check on each screen.
    */
   private static final List<Class<? extends Form>> CHAPTERS = List.of(Chapter8.class, Chapter9.class, Complete.class);
   /**
    * Expected value of both PrimaryColor and PrimaryColorDark in assertChapter.
    */
   private static final int COLOR = 0xFF03A9F3;

   /**
    * The repl flag is a static field of runtime and outlives a test, so it is reset here even when
    * liveModeBuildsTheScreenInTheCurrentForm fails before turning it off itself.
    */
   @After
   public void leaveLiveMode() {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   }

   @Test
   public void screen1IsTheLauncherAndOpensEachScreen() {
      Application app = RuntimeEnvironment.getApplication();
      // The launch intent comes from the package manager, so this checks which activity the
      // manifest marks as the launcher.
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
      Screen1 screen = open(Screen1.class);
      assertEquals("Screen1", screen.getTitle());
      // textViews walks the content views in layout order, and Screen1 adds one Button per SCREENS
      // row, so the texts come in that row order.
      List<TextView> buttons = Start.textViews(screen);
      assertEquals(List.of("Chapter 8", "Chapter 9", "Summary"), texts(buttons));
      for (int i = 0; i < CHAPTERS.size(); i++) {
         // The click goes through the Button's listener and EventDispatcher to
         // Screen1.dispatchEvent; getNextStartedActivity removes the intent it returns, so each
         // pass sees only the screen its own click started.
         buttons.get(i).performClick();
         assertEquals(CHAPTERS.get(i).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
      }
   }

   @Test
   public void chapter8ShowsItsChapter() throws Exception {
      Chapter8 screen = open(Chapter8.class);
      // The text argument only has to be a prefix of the label's text.
      assertChapter(screen, "Chapter 8", "After the day’s traumatic events", "YOUR_ADMOB_BANNER_UNIT_ID");
      assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID", screen.AdMob_Interstitial1.AdUnitID());
      // Chapter8 is expected to keep the form's default of true; Chapter9 below is expected to
      // turn it off.
      assertTrue(screen.ShowOptionsMenu());
   }

   @Test
   public void chapter9ShowsItsChapterWithoutOptionsMenu() throws Exception {
      Chapter9 screen = open(Chapter9.class);
      assertChapter(screen, "Chapter 9", "Writing two years after Gatsby’s death", "YOUR_BANNER_AD_UNIT_ID");
      assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", screen.AdMob_Interstitial1.AdUnitID());
      assertFalse(screen.ShowOptionsMenu());
   }

   @Test
   public void summaryShowsItsTextWithoutMarquee() throws Throwable {
      Complete screen = open(Complete.class);
      assertChapter(screen, "Summary", "Nick Carraway, a young man from Minnesota", "YOUR_ADMOB_BANNER_AD_UNIT_ID");
      assertEquals("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", screen.AdMob_Interstitial1.AdUnitID());
      assertEquals("", screen.AdMob_Interstitial1.ConsentMessage());
      // The marquee is turned on first so that running label1ThunkAlt is what must leave the label
      // view without marquee ellipsizing.
      screen.Label1.Marquee(true);
      Complete.label1ThunkAlt.apply0();
      assertNotEquals(TextUtils.TruncateAt.MARQUEE, screen.Label1.getView().getEllipsize());
   }

   @Test
   public void backShowsTheInterstitialThenOpensScreen1() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         // A screen whose BackPressed handler takes the event never reaches the activity's own
         // back handling, so it is not finishing while Screen1 is started.
         screen.onBackPressed();
         AdMobInterstitial interstitial = field(screen, "AdMob_Interstitial1");
         // Exactly one ShowInterstitialAd request with the screen's own unit id is expected from
         // one back press.
         assertEquals(List.of("ShowInterstitialAd " + interstitial.AdUnitID()), interstitial.requests);
         assertEquals(Screen1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
         assertFalse(screen.isFinishing());
      }
   }

   @Test
   public void aThrowingHandlerShowsTheErrorDialog() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         String name = type.getSimpleName();
         // Binding AdMob_Banner1 to a String makes the Initialize handler's LoadAd call fail, so
         // firing Initialize returns false and an Invalid Method dialog appears.
         environment(screen).put(symbol("AdMob_Banner1"), "not a component");
         assertFalse(EventDispatcher.dispatchEvent(screen, screen, "Initialize"));
         assertDialog("String has no method LoadAd", "Invalid Method");
         // Replacing the whole Initialize handler with one that throws shows the exception's
         // message under Runtime Error instead.
         environment(screen).put(symbol(name + "$Initialize"), thrower(new IllegalStateException("broken")));
         EventDispatcher.dispatchEvent(screen, screen, "Initialize");
         AlertDialog dialog = assertDialog("broken", "Runtime Error");
         dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
         // The dialog's button only posts its work; idling the main looper runs it so the screen
         // is finishing afterwards.
         shadowOf(Looper.getMainLooper()).idle();
         assertTrue(screen.isFinishing());
      }
   }

   @Test
   public void permissionErrorsRaisePermissionDeniedExceptInPermissionNeeded() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         String name = type.getSimpleName();
         Label label = field(screen, "Label1");
         Recorder denied = new Recorder();
         // Both a PermissionDenied handler of the screen and a Click handler of Label1 that throws
         // PermissionException are bound, so the screen is expected to turn the exception into a
         // PermissionDenied event with the component, the event name and the permission.
         EventDispatcher.registerEventForDelegation(screen, name, "PermissionDenied");
         environment(screen).put(symbol(name + "$PermissionDenied"), denied);
         EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
         environment(screen).put(symbol("Label1$Click"), thrower(new PermissionException("CAMERA")));
         // LongClick is left unregistered, so it reaches this handler only through the generic
         // path, which must also route its PermissionException to PermissionDenied.
         environment(screen).put(symbol("any$Label$LongClick"), thrower(new PermissionException("AUDIO")));
         // The handler threw, so the event counts as not handled even though PermissionDenied ran.
         assertFalse(EventDispatcher.dispatchEvent(screen, label, "Click"));
         EventDispatcher.dispatchEvent(screen, label, "LongClick");
         assertArrayEquals(new Object[] {label, "Click", "CAMERA"}, denied.calls.get(0));
         assertArrayEquals(new Object[] {label, "LongClick", "AUDIO"}, denied.calls.get(1));
         // A PermissionException thrown from the PermissionNeeded handler itself is expected to
         // show a dialog and not to fire PermissionDenied a third time.
         EventDispatcher.registerEventForDelegation(screen, name, "PermissionNeeded");
         environment(screen).put(symbol(name + "$PermissionNeeded"), thrower(new PermissionException("CAMERA")));
         EventDispatcher.dispatchEvent(screen, screen, "PermissionNeeded");
         assertDialog("Permission needed: CAMERA", "Runtime Error");
         assertEquals(2, denied.calls.size());
      }
   }

   @Test
   public void eventsOfUnboundOrForeignNamesAreNotHandled() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         Label label = field(screen, "Label1");
         Recorder click = new Recorder();
         environment(screen).put(symbol("Label1$Click"), click);
         // Label1$Click is bound, but the component passed is the screen, not the Label1
         // component, so the screen must not run the handler.
         assertFalse(screen.dispatchEvent(screen, "Label1", "Click", new Object[0]));
         // Ghost is registered for Click but has no binding in the environment, so firing Click
         // must not be handled.
         EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
         assertFalse(EventDispatcher.dispatchEvent(screen, label, "Click"));
         // Even with Ghost bound to the label and a Ghost$Click handler, firing through
         // EventDispatcher is expected to stay unhandled with no call, while the direct
         // dispatchEvent below with the same names runs the handler with its arguments.
         environment(screen).put(symbol("Ghost"), label);
         environment(screen).put(symbol("Ghost$Click"), click);
         assertFalse(EventDispatcher.dispatchEvent(screen, label, "Click"));
         assertTrue(click.calls.isEmpty());
         assertTrue(screen.dispatchEvent(label, "Ghost", "Click", new Object[] {"x"}));
         assertArrayEquals(new Object[] {"x"}, click.calls.get(0));
      }
   }

   @Test
   public void genericHandlersGetTheComponentFlagAndArguments() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         Label label = field(screen, "Label1");
         Recorder any = new Recorder();
         environment(screen).put(symbol("any$Label$Click"), any);
         // No name is registered for Click here, so the generic handler is expected to get the
         // component, TRUE for not already handled, then the event's arguments, e.g. label, TRUE,
         // "x", 2.
         EventDispatcher.dispatchEvent(screen, label, "Click", "x", 2);
         assertArrayEquals(new Object[] {label, Boolean.TRUE, "x", 2}, any.calls.get(0));
         // A direct call passes its flag through unchanged, so the second record holds FALSE and
         // no further arguments.
         screen.dispatchGenericEvent(label, "Click", false, new Object[0]);
         assertArrayEquals(new Object[] {label, Boolean.FALSE}, any.calls.get(1));
         // With no any$Label$LongClick bound, nothing is recorded and no error dialog appears.
         screen.dispatchGenericEvent(label, "LongClick", true, new Object[0]);
         assertEquals(2, any.calls.size());
         assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
      }
   }

   @Test
   public void moduleMethodsReachTheirScreenMethods() throws Throwable {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         String name = type.getSimpleName();
         SimpleSymbol key = symbol("key");
         // Each screen's public ModuleMethod fields are applied directly, checking that each
         // reaches the matching behaviour of its screen.
         assertEquals(name, method(screen, "get$Mnsimple$Mnname").apply1(screen));
         assertSame(Values.empty, method(screen, "android$Mnlog$Mnform").apply1("note"));
         method(screen, "add$Mnto$Mnform$Mnenvironment").apply2(key, "value");
         assertEquals("value", method(screen, "lookup$Mnin$Mnform$Mnenvironment").apply1(key));
         // An unbound symbol looks up as FALSE, or as the given default when a second argument is
         // passed.
         assertEquals(Boolean.FALSE, method(screen, "lookup$Mnin$Mnform$Mnenvironment").apply1(symbol("unbound")));
         assertEquals("default", method(screen, "lookup$Mnin$Mnform$Mnenvironment").apply2(symbol("unbound"), "default"));
         assertEquals(Boolean.TRUE, method(screen, "is$Mnbound$Mnin$Mnform$Mnenvironment").apply1(key));
         method(screen, "add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(key, "global");
         assertEquals("global", ScreensTest.<Environment>field(screen, "global$Mnvar$Mnenvironment").get(key));
         // Each add call is expected to put its new entry at the head of the named list, which
         // first reads back; for add-to-events the entry is a pair whose cdr is the event name.
         method(screen, "add$Mnto$Mnevents").apply2(key, "Click");
         assertEquals("Click", ((Pair) first(screen, "events$Mnto$Mnregister")).getCdr());
         method(screen, "add$Mnto$Mncomponents").apply4(1, 2, 3, 4);
         assertArrayEquals(new Object[] {1, 2, 3, 4}, ((LList) first(screen, "components$Mnto$Mncreate")).toArray());
         method(screen, "add$Mnto$Mnglobal$Mnvars").apply2(key, "thunk");
         assertArrayEquals(new Object[] {key, "thunk"}, ((LList) first(screen, "global$Mnvars$Mnto$Mncreate")).toArray());
         method(screen, "add$Mnto$Mnform$Mndo$Mnafter$Mncreation").apply1("later");
         assertEquals("later", first(screen, "form$Mndo$Mnafter$Mncreation"));
         // Fetching once clears errors left by earlier steps, so the next fetch holds only "oops".
         RetValManager.fetchErrors();
         method(screen, "send$Mnerror").apply1("oops");
         assertEquals(List.of("oops"), RetValManager.fetchErrors());
         // The exception's message and error type become the dialog's message and title.
         method(screen, "process$Mnexception").apply1(new YailRuntimeError("bad", "Some Error"));
         assertDialog("bad", "Some Error");
         AdmobBanner banner = field(screen, "AdMob_Banner1");
         // Initialize already ran once in onCreate, so firing it again through the module method
         // leaves two LoadAd requests.
         assertEquals(Boolean.TRUE, method(screen, "dispatchEvent").apply4(screen, name, "Initialize", new Object[0]));
         assertEquals(2, banner.requests.size());
         ModuleBody frame = frame(method(screen, "dispatchEvent"));
         CallContext context = CallContext.getInstance();
         // Each of these module methods is expected to accept a call with this number of
         // arguments, which match1 and match4 report as 0.
         assertEquals(0, frame.match1(method(screen, "process$Mnexception"), new YailRuntimeError("bad", "Some Error"), context));
         assertEquals(0, frame.match4(method(screen, "dispatchEvent"), screen, name, "Initialize", new Object[0], context));
         assertEquals(0, frame.match4(method(screen, "dispatchGenericEvent"), screen, "Tick", Boolean.FALSE, new Object[0], context));
         Recorder any = new Recorder();
         // The generic handler for the screen's own Tick event is bound under the screen's name,
         // e.g. any$Chapter8$Tick.
         environment(screen).put(symbol("any$" + name + "$Tick"), any);
         method(screen, "dispatchGenericEvent").apply4(screen, "Tick", Boolean.FALSE, new Object[0]);
         assertArrayEquals(new Object[] {screen, Boolean.FALSE}, any.calls.get(0));
         // lookup-handler takes a component name and an event name and is expected to return the
         // handler bound under name$Initialize.
         assertSame(method(screen, name + "$Initialize"), method(screen, "lookup$Mnhandler").apply2(name, "Initialize"));
         method(screen, name + "$BackPressed").apply0();
         assertEquals(Screen1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
         // Clearing the title first proves that rerunning $define sets it again; the banner field
         // then holds a new component, and Label1 in the environment is the new Label1 field.
         String title = screen.getTitle().toString();
         screen.setTitle("");
         method(screen, "$define").apply0();
         assertEquals(title, screen.getTitle());
         assertNotSame(banner, field(screen, "AdMob_Banner1"));
         assertSame(field(screen, "Label1"), environment(screen).get(symbol("Label1")));
         // A call with the wrong number of arguments is expected to throw.
         assertThrows(RuntimeException.class, () -> method(screen, "get$Mnsimple$Mnname").apply2(screen, screen));
      }
   }

   @Test
   public void symbolAppendJoinsSymbolNames() {
      Object[] parts = {symbol("Label"), symbol("1")};
      // The joined name is interned, so the result is the very symbol that symbol("Label1")
      // returns.
      assertSame(symbol("Label1"), Chapter8.symbolAppend(parts));
      assertSame(symbol("Label1"), Chapter9.symbolAppend(parts));
      assertSame(symbol("Label1"), Complete.symbolAppend(parts));
      Object[] notSymbols = {"Label"};
      // A part that is not a symbol makes every screen's symbolAppend throw.
      assertThrows(RuntimeException.class, () -> Chapter8.symbolAppend(notSymbols));
      assertThrows(RuntimeException.class, () -> Chapter9.symbolAppend(notSymbols));
      assertThrows(RuntimeException.class, () -> Complete.symbolAppend(notSymbols));
   }

   @Test
   public void liveModeBuildsTheScreenInTheCurrentForm() throws Exception {
      for (Class<? extends Form> type : CHAPTERS) {
         Form screen = open(type);
         String name = type.getSimpleName();
         String title = screen.getTitle().toString();
         Label label = field(screen, "Label1");
         screen.setTitle("");
         // Unregistering first means that Initialize and BackPressed being handled later shows the
         // live-mode run registered them again.
         EventDispatcher.unregisterEventForDelegation(screen, name, "Initialize");
         EventDispatcher.unregisterEventForDelegation(screen, name, "BackPressed");
         // In repl mode with this-form set to the open screen, a new screen instance is expected
         // to build its components and handlers into that screen instead of into an activity of
         // its own.
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
         runtime.$Stthis$Mnform$St = screen;
         Form body = type.getConstructor().newInstance();
         ((Runnable) body).run();
         assertEquals(title, screen.getTitle());
         // The handler bound in the open screen's environment is the new instance's own handler
         // field.
         assertSame(field(body, name + "$Initialize"), environment(screen).get(symbol(name + "$Initialize")));
         // The open screen gets a fresh Label1 bound in its environment, with the same text as the
         // first one.
         Label added = field(screen, "Label1");
         assertNotSame(label, added);
         assertSame(added, environment(screen).get(symbol("Label1")));
         assertEquals(label.getView().getText(), added.getView().getText());
         AdmobBanner banner = field(screen, "AdMob_Banner1");
         assertTrue(EventDispatcher.dispatchEvent(screen, screen, "Initialize"));
         // The banner built by the run has been asked only by this Initialize, so it holds one
         // request.
         assertEquals(1, banner.requests.size());
         assertTrue(EventDispatcher.dispatchEvent(screen, screen, "BackPressed"));
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
   }

   @Test
   public void propertiesOfUnboundComponentsOrUncoercibleValuesSignalErrors() {
      open(Chapter8.class);
      runtime.setThisForm();
      SimpleSymbol label = symbol("Label1");
      // A value that can't be coerced to the property's type gives Bad Value, an unknown property
      // gives Invalid Property and an unbound component gives Invalid Component.
      assertErrorType("Bad Value", () -> runtime.setAndCoerceProperty$Ex(label, symbol("FontBold"), "yes", symbol("boolean")));
      assertErrorType("Bad Value", () -> runtime.setAndCoerceProperty$Ex(label, symbol("Width"), "wide", symbol("number")));
      assertErrorType("Invalid Property", () -> runtime.setAndCoerceProperty$Ex(label, symbol("Colour"), "red", symbol("text")));
      assertErrorType("Invalid Component", () -> runtime.setAndCoerceProperty$Ex(symbol("Label2"), symbol("Text"), "x", symbol("text")));
   }

   private static void assertChapter(Form screen, String title, String text, String bannerUnit) throws Exception {
      assertEquals(title, screen.getTitle());
      assertEquals("privatepeaceful", screen.AppName());
      assertEquals("YOUR_APP_ID", screen.AppId());
      assertEquals(COLOR, screen.PrimaryColor());
      assertEquals(COLOR, screen.PrimaryColorDark());
      TextView label = ScreensTest.<Label>field(screen, "Label1").getView();
      assertTrue(label.getText().toString().startsWith(text));
      assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().width);
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, label.getLayoutParams().height);
      // Exactly one LoadAd, made by the Initialize that onCreate fires, is expected with the
      // screen's banner unit id.
      assertEquals(List.of("LoadAd " + bannerUnit), ScreensTest.<AdmobBanner>field(screen, "AdMob_Banner1").requests);
   }

   /**
    * Only the most recent dialog is checked, and every error dialog is expected to offer End
    * Application as its neutral button.
    */
   private static AlertDialog assertDialog(String message, String title) {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(message, shadowOf(dialog).getMessage().toString());
      assertEquals(title, shadowOf(dialog).getTitle().toString());
      assertEquals("End Application", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
      return dialog;
   }

   private static void assertErrorType(String type, org.junit.function.ThrowingRunnable call) {
      assertEquals(type, assertThrows(YailRuntimeError.class, call).getErrorType());
   }

   private static <T extends Form> T open(Class<T> type) {
      // setup runs the activity through create, start and resume, so $define and Initialize have
      // already run.
      return Robolectric.buildActivity(type).setup().get();
   }

   private static SimpleSymbol symbol(String name) {
      return misc.string$To$Symbol(name);
   }

   @SuppressWarnings("unchecked")
   private static <T> T field(Object screen, String name) throws Exception {
      return (T) screen.getClass().getField(name).get(screen);
   }

   private static ModuleMethod method(Form screen, String name) throws Exception {
      return field(screen, name);
   }

   /**
    * The module method keeps its frame in a private field, so it is read reflectively.
    */
   private static ModuleBody frame(ModuleMethod method) throws Exception {
      Field frame = ModuleMethod.class.getDeclaredField("frame");
      frame.setAccessible(true);
      return (ModuleBody) frame.get(method);
   }

   private static Object first(Form screen, String list) throws Exception {
      // Element 0 is the head of the list; an empty list makes this throw
      // ArrayIndexOutOfBoundsException.
      return ScreensTest.<LList>field(screen, list).toArray()[0];
   }

   private static Environment environment(Form screen) throws Exception {
      return field(screen, "form$Mnenvironment");
   }

   private static List<String> texts(List<TextView> views) {
      List<String> texts = new ArrayList<>();
      views.forEach(view -> texts.add(view.getText().toString()));
      return texts;
   }

   /**
    * The returned handler throws the given error for a call with any number of arguments.
    */
   private static Procedure thrower(RuntimeException error) {
      return new Procedure() {
         @Override
         public Object applyN(Object[] args) {
            throw error;
         }
      };
   }

   /**
    * A handler that keeps the arguments of each call.
    */
   private static final class Recorder extends Procedure {
      final List<Object[]> calls = new ArrayList<>();

      @Override
      public Object applyN(Object[] args) {
         // The arguments are copied so that later changes to the passed array can't alter what was
         // recorded.
         calls.add(Arrays.copyOf(args, args.length));
         return null;
      }
   }
}
