package notice;

/** A caller's callback for a bar's events. */
public interface NoticeListener {}
