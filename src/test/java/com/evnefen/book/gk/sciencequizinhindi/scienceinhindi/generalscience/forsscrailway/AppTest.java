/*
 * Robolectric tests that drive the app through its screens: the home toolbar and buttons, a quiz
 * page, update and review answers from the PlayStoreServices binder, Dexter's permission flow,
 * message bars and theme-overlay wrapping. reset runs before each test to clear static state that
 * would otherwise carry over from earlier tests. Activities start through start, and the intents
 * they launch are read back one at a time with nextStarted.
 */
package com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import app.theme.ThemeOverlayUtils;
import com.android.vending.PlayStoreServices;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.karumi.dexter.listener.SnackbarUtils;
import java.lang.reflect.Field;
import java.time.Duration;
import notice.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import review.ReviewClient;
import update.ActionBarBase;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void reset() throws Exception {
    // Empties the static component slot, so the app builds a fresh one instead of reusing an
    // earlier test's.
    ActionBarBase.component = null;
    // The binder answers that no update is available unless a test turns this on.
    PlayStoreServices.updateAvailable = false;
    // Dexter keeps a private static instance; setting it to null by reflection lets each test's
    // permission request start over.
    Field dexter = Dexter.class.getDeclaredField("instance");
    dexter.setAccessible(true);
    dexter.set(null, null);
  }

  private HomeActivity start() {
    // setup runs create, start, postCreate and resume, then makes the activity visible.
    return Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  private Intent nextStarted() {
    // Takes the intent off the recorded queue, so each call returns the next one, and null once
    // the queue is empty.
    return shadowOf(app).getNextStartedActivity();
  }

  private Intent click(HomeActivity home, int button) {
    ((ViewGroup) home.findViewById(R.id.toolbar).getParent()).getChildAt(button).performClick();
    return nextStarted();
  }

  @Test
  public void toolbarRefreshRestartsAndFastEnglishOpensStorePage() {
    HomeActivity home = start();
    Toolbar toolbar = home.findViewById(R.id.toolbar);
    assertEquals("Science Quiz", toolbar.getTitle());
    // Button 4 launches an intent aimed at the Play Store package.
    assertEquals("com.android.vending", click(home, 4).getPackage());
    // The refresh item goes through HomeListener to retry, which is expected to start HomeActivity
    // again.
    assertTrue(toolbar.getMenu().performIdentifierAction(R.id.refresh, 0));
    assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void subjectOpensItsQuizPageAndBackWalksItsHistory() {
    // The intent from button 1 becomes the launch intent of the quiz page.
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, click(start(), 1)).setup().get();
    assertEquals("Physics Quiz Test", ((TextView) page.findViewById(R.id.title_view)).getText().toString());
    // Masking keeps only the two flags under test, so other display options cannot break the
    // comparison.
    int shown = ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME;
    assertEquals(shown, page.getActionBar().getDisplayOptions() & shown);
    assertEquals(0, page.getActionBar().getElevation(), 0);
    WebView web = page.findViewById(R.id.webview);
    String url = "file:///android_asset/mcq/Physics.html", next = "file:///android_asset/mcq/Chemistry.html";
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    // Asset pages stay in the WebView and give false; any other URL is handed to an ACTION_VIEW
    // intent and gives true.
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));
    assertEquals("https://example.org/", nextStarted().getDataString());
    // With two pages in history, the first back press stays on the page; the second has nothing to
    // go back to and finishes the activity.
    shadowOf(web).pushEntryToHistory(url);
    shadowOf(web).pushEntryToHistory(next);
    page.onBackPressed();
    assertFalse(page.isFinishing());
    page.onBackPressed();
    assertTrue(page.isFinishing());
  }

  @Test
  public void decorActionBarIsRefused() {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
    // Sets a theme whose window supplies a framework action bar before the activity is created.
    controller.get().setTheme(android.R.style.Theme_Material_Light_DarkActionBar);
    // Creating HomeActivity with that bar is expected to throw IllegalStateException.
    assertThrows(IllegalStateException.class, controller::create);
  }

  @Test
  public void playStoreAnswersUpdateAndReviewRequests() {
    // Registers the binder for both bind actions and installs the Play Store package, so
    // storeInstalled returns true.
    PlayStoreServices.install(app);
    HomeActivity home = start();
    assertNull(shadowOf(home).getLastIntentSenderRequest()); // no update
    home.onBackPressed();
    // Runs pending main-looper work, so the review request finishes before its intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    // Sending the recorded review PendingIntent starts its ACTION_VIEW intent, whose data the
    // binder built from the sent package name.
    shadowOf(home).getLastIntentSenderRequest().send();
    assertEquals("market://review?id=" + app.getPackageName(), nextStarted().getDataString());
    // Once the review result completes, the connector's pending set is empty again.
    assertTrue(((ReviewClient) home.reviewManager.delegate).connector.pendingSources.isEmpty());
    assertEquals(" press again to exit", ShadowToast.getTextOfLatestToast());
    assertTrue(home.exitRequested);
    // A fresh HomeActivity now gets availability 2 and starts the update flow for a result.
    PlayStoreServices.updateAvailable = true;
    home = start();
    assertEquals(1234, shadowOf(home).getLastIntentSenderRequest().requestCode);
    // A cancelled update result is expected to show the failure toast.
    home.onActivityResult(1234, HomeActivity.RESULT_CANCELED, null);
    assertEquals("Update failed!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutPlayStoreOnlyTheToastFollows() {
    // Without install the Play Store package is missing, so both connectors are null.
    HomeActivity home = start();
    home.onBackPressed();
    assertNull(shadowOf(home).getLastIntentSenderRequest());
    // PlayLogger formats lines as prefix, " : " and message; the first PlayCore line is the update
    // service's error.
    assertEquals("AppUpdateService : onError(-9)", ShadowLog.getLogsForTag("PlayCore").get(0).msg);
    // The back press still shows the exit toast and sets exitRequested.
    assertEquals(" press again to exit", ShadowToast.getTextOfLatestToast());
    assertTrue(home.exitRequested);
  }

  @Test
  public void permissionAnswersReachTheListeners() {
    start();
    // Starting the app asks for its permissions through DexterActivity.
    Intent ask = nextStarted();
    assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
    // Makes the system report that a rationale should be shown for INTERNET.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.INTERNET", true);
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
    String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
    int[] answers = new int[asked.length];
    answers[0] = -1; // denied; the others granted
    // Feeds the answers back as if the user had responded to the system prompt.
    dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, answers);
    // The mixed answers are expected to end in the app's dialog with this title.
    assertEquals("Storage & Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  private SnackbarContentLayout bar(ViewGroup content) {
    // The last child of content is the MessageBar's FrameLayout, and its first child is the
    // Snackbar content layout.
    return (SnackbarContentLayout) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
  }

  @Test
  public void barsShowActOnClickReplaceEachOtherAndTimeOut() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
    // Sets the Material Components theme before setup, so it applies from creation.
    controller.get().setTheme(R.style.Theme_MaterialComponents_Light);
    ViewGroup content = controller.setup().get().findViewById(android.R.id.content);
    View view = new TextView(app);
    content.addView(view);
    boolean[] clicked = {false};
    int[] told = new int[2];
    // Duration -2 never times out; clicking the action runs the lambda, then the bar dismisses
    // itself.
    SnackbarUtils.show(view, "Saved", -2, "Undo", v -> clicked[0] = true, new NoticeListener() {
      public void onShown(MessageBar bar) {
        told[0]++;
      }

      public void onDismissed(MessageBar bar, int event) {
        told[1] = event;
      }
    });
    assertEquals("Saved", bar(content).getMessageView().getText().toString());
    bar(content).getActionView().performClick();
    assertTrue(clicked[0]);
    // onShown ran once, and onDismissed received event 1, Snackbar's DISMISS_EVENT_ACTION.
    assertArrayEquals(new int[] {1, 1}, told);
    SnackbarUtils.show(view, "First", -2, null, null, null);
    SnackbarUtils.show(view, "Second", -1, null, null, null);
    assertEquals("Second", bar(content).getMessageView().getText().toString());
    // Only one bar is attached at a time: content holds the TextView plus "Second", which replaced
    // "First".
    assertEquals(2, content.getChildCount());
    // Duration -1 times out after 1500 ms, so after three seconds the bar is gone and only the
    // TextView remains.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(1, content.getChildCount());
    // A view with no parent to attach the bar to is expected to be rejected.
    assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(new View(app), "x", -1, null, null, null));
  }

  @Test
  public void overlayWrapsOnceAndOnlyWhenNamed() {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
    // The attribute names an overlay style, so the app context comes back wrapped in that style.
    ContextThemeWrapper wrapped = (ContextThemeWrapper) ThemeOverlayUtils.wrapWithThemeOverlay(app, attrs, 0, 0);
    assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, wrapped.getThemeResId());
    // A context already wrapped with that overlay is returned as is, not wrapped a second time.
    assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
    // With no attributes there is no overlay, and the same context is returned.
    assertSame(app, ThemeOverlayUtils.wrapWithThemeOverlay(app, null, 0, 0));
  }
}
