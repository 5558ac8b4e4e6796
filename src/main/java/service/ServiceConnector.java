/*
 * Acts as its own ServiceConnection, so one object both requests the bind and receives the binder.
 * Work goes through runWhenBound. Once connected, call performs a synchronous transaction that
 * writes the interface token and a package name and reads back a Bundle. pendingSources, bindCount
 * and lock are public for callers; DelegateHolder removes a finished source while holding lock.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import core.PlayLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import tasks.TaskSource;

/** Binds to a Play Store service on the first task, queues tasks until connected, then runs them. */
public class ServiceConnector implements ServiceConnection {
  public final Object lock = new Object();
  public final Set<TaskSource> pendingSources = new HashSet<>();
  public final AtomicInteger bindCount = new AtomicInteger();
  public final PlayLogger logger;
  private final Context context;
  private final Intent intent;
  private final String token;
  private final List<Runnable> queue = new ArrayList<>();
  private IBinder binder;

  public ServiceConnector(Context context, String action, String token, PlayLogger logger) {
    this.context = context;
    // Pins the intent to the Play Store package, so only that app's service can answer the bind.
    this.intent = new Intent(action).setPackage("com.android.vending");
    this.token = token;
    this.logger = logger;
  }

  /**
   * getPackageInfo throws NameNotFoundException for a package that is not installed, which is the
   * false case.
   */
  public static boolean storeInstalled(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns a new handler on every call, bound to the main looper.
   */
  public Handler getHandler() {
    return new Handler(Looper.getMainLooper());
  }

  public void runWhenBound(Runnable task) {
    if (binder != null) {
      task.run();
      return;
    }
    queue.add(task);
    // Only the first queued task triggers bindService; later ones wait for that bind. Example:
    // three tasks queued before connection cause one bind, and all three run in queue order in
    // onServiceConnected.
    if (queue.size() == 1) {
      context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    binder = service;
    // Tasks run on the thread that delivers the connection. A task that calls runWhenBound here
    // sees binder set and runs at once rather than being queued.
    for (Runnable task : queue) {
      task.run();
    }
    // The queue is cleared after the loop rather than per task, because removing items while
    // iterating the list would throw ConcurrentModificationException.
    queue.clear();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // With binder null again, the next runWhenBound queues its task into the now empty queue and
    // so binds anew.
    binder = null;
  }

  /** Sends the interface token and package name; returns the service's Bundle. */
  public Bundle call(int code, String packageName) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // The token must match the interface the service checks; the test binder enforces it with
      // enforceInterface.
      data.writeInterfaceToken(token);
      data.writeString(packageName);
      // Flag 0 makes a synchronous call that blocks until the reply is written.
      binder.transact(code, data, reply, 0);
      // Rethrows an exception the service wrote into the reply; otherwise reading goes on to the
      // Bundle.
      reply.readException();
      return reply.readBundle(getClass().getClassLoader());
    } finally {
      // Both parcels go back to the pool on every path, including a transact that throws.
      data.recycle();
      reply.recycle();
    }
  }
}
