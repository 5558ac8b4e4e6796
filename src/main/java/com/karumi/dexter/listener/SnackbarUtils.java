/*
 * Builds and shows a Material snackbar by hand. It climbs the view tree to pick a parent and
 * inflates the content layout that fits the theme. It then sets the message and an optional action
 * and hands the bar to NoticeManager. Under its lock, NoticeManager updates the visible notice,
 * queues this one as next, or shows it at once.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.R;

import notice.MessageBar;
import notice.NoticeCallback;
import notice.NoticeListener;
import notice.NoticeManager;
import notice.NoticeRecord;

import widget.ClickHandler;

/** Utility class that encapsulates all the logic for displaying a Snackbar. */
public class SnackbarUtils {

  public static void show(
      View view,
      String message,
      int duration,
      String actionText,
      View.OnClickListener listener,
      NoticeListener callback) {
    // Use a CoordinatorLayout or the content view, else the last FrameLayout met on the way up.
    ViewGroup parentGroup = null;
    // For example, a button inside a LinearLayout inside a plain FrameLayout inside the
    // android.R.id.content frame ends at the content frame; a CoordinatorLayout met on the way
    // ends the climb earlier.
    while (true) {
      if (view instanceof CoordinatorLayout) {
        parentGroup = (ViewGroup) view;
        break;
      }
      if (view instanceof FrameLayout) {
        if (view.getId() == android.R.id.content) {
          parentGroup = (ViewGroup) view;
          break;
        }
        parentGroup = (ViewGroup) view;
      }
      // The climb stops when a parent is not a View, as at the top of the hierarchy.
      if (view != null) {
        ViewParent parent = view.getParent();
        view = parent instanceof View ? (View) parent : null;
      }
      if (view == null) {
        break;
      }
    }
    if (parentGroup == null) {
      throw new IllegalArgumentException(
          "No suitable parent found from the given view. Please provide a valid view.");
    }

    Context context = parentGroup.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    // When both style attributes resolve, the Material layout is inflated; if either one is
    // missing, the older design layout is used.
    TypedArray styleAttributes = context.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
    int firstStyleResId = styleAttributes.getResourceId(0, -1);
    int secondStyleResId = styleAttributes.getResourceId(1, -1);
    styleAttributes.recycle();
    SnackbarContentLayout content =
        (SnackbarContentLayout)
            inflater.inflate(
                firstStyleResId != -1 && secondStyleResId != -1
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include,
                parentGroup,
                false);
    MessageBar snackbar = new MessageBar(context, parentGroup, content, content);
    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
    snackbar.duration = duration;
    snackbar.listener = callback;
    // The action is changed only when both text and listener are given; in that case, empty text
    // hides the button and clears its click listener.
    if (actionText != null && listener != null) {
      Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
      if (!TextUtils.isEmpty(actionText)) {
        snackbar.hasAction = true;
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(actionText);
        actionView.setOnClickListener(new ClickHandler(2, snackbar, listener));
      } else {
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
        snackbar.hasAction = false;
      }
    }

    NoticeManager manager = NoticeManager.getInstance();
    int originalDuration = snackbar.duration;
    int timeout = Snackbar.LENGTH_INDEFINITE;
    if (originalDuration != Snackbar.LENGTH_INDEFINITE) {
      // Let accessibility settings adjust how long the message stays visible.
      AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
      // From Android Q the system recommends the timeout and counts an action as a control. Before
      // Q, an action with touch exploration on keeps the bar up, so a 3000 ms bar with an action
      // becomes LENGTH_INDEFINITE.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        timeout =
            accessibilityManager.getRecommendedTimeoutMillis(
                originalDuration, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                    | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
      } else {
        timeout =
            snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()
                ? Snackbar.LENGTH_INDEFINITE
                : originalDuration;
      }
    }
    NoticeCallback managerCallback = snackbar.managerCallback;
    synchronized (manager.lock) {
      // If this bar is already current, only its duration changes, and its pending timeout is
      // cleared and scheduled again.
      if (manager.isCurrent(managerCallback)) {
        NoticeRecord current = manager.currentRecord;
        current.duration = timeout;
        manager.handler.removeCallbacksAndMessages(current);
        manager.scheduleTimeout(manager.currentRecord);
      } else {
        NoticeRecord next = manager.nextRecord;
        // A queued record for the same callback is updated in place; otherwise a new record
        // replaces whatever was queued next.
        if (next != null && managerCallback != null && next.callbackRef.get() == managerCallback) {
          manager.nextRecord.duration = timeout;
        } else {
          manager.nextRecord = new NoticeRecord(timeout, managerCallback);
        }
        NoticeRecord current = manager.currentRecord;
        // With no current notice, or one that cannot be cancelled, the next record is shown now;
        // when cancelling succeeds, showNextNotice is not called here.
        if (current == null || !manager.cancelRecord(current, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
          manager.currentRecord = null;
          manager.showNextNotice();
        }
      }
    }
  }
}
