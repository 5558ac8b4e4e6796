package notice;

/** A caller's callback for a bar's events. */
public interface NoticeListener {
  void onShown(MessageBar bar);

  void onDismissed(MessageBar bar, int event);
}
