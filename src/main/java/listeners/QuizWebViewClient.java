package listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.WebViewActivity;

/** Keeps the app's pages in the web view; other links go to the system. */
public class QuizWebViewClient extends WebViewClient {
  private final WebViewActivity activity;

  public QuizWebViewClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("file:///android_asset/")) {
      return false;
    }
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    return true;
  }
}
