/*
 * Formats each message as prefix, " : " and text, then sends it to logcat at info or error level.
 */
package core;

import android.util.Log;

/** Logs under the tag "PlayCore", each line after its prefix. */
public class PlayLogger {
  public final String prefix;

  public PlayLogger(String prefix) {
    this.prefix = prefix;
  }

  public void info(String format, Object... args) {
    Log.i("PlayCore", format(prefix, format, args));
  }

  public void error(String format, Object... args) {
    Log.e("PlayCore", format(prefix, format, args));
  }

  public static String format(String prefix, String format, Object[] args) {
    // With no args the format string is used as is, so a % in it is never parsed. With args it
    // goes through String.format: prefix "ReviewService", format "x=%d" and args {3} give
    // "ReviewService : x=3".
    return prefix + " : " + (args.length > 0 ? String.format(format, args) : format);
  }
}
