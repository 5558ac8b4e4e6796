package notice;

/** How the notice manager shows and dismisses a bar. */
public interface NoticeCallback {
  void show();

  void dismiss(int event);
}
