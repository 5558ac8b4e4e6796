/*
 * The two operations NoticeManager calls on a shown record: attach, and detach with the dismiss
 * event code.
 */
package notice;

public interface NoticeCallback {
  void show();

  void dismiss(int event);
}
