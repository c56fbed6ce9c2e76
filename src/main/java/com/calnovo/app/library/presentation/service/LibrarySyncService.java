/*
 * Runs a library sync in a bound Service and reports the outcome to registered listeners.
 * onCreate, after the base class injects the presenter, starts the sync at once: it tells the
 * started listener, marks the service running, asks the presenter to sync and posts a progress
 * notification. The presenter reports back through the LibrarySyncView callbacks. Those callbacks
 * notify the success or error listener and then the stopped listener, and call stopSelf. Clients
 * bind, get the service from LibrarySyncBinder and set listeners through the setters. onDestroy
 * clears every listener and ends the presenter.
 */
package com.calnovo.app.library.presentation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ten.stereophilemag.R;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.app.library.presentation.view.LibrarySyncView;
import com.calnovo.sdk.presentation.common.util.IntentUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class LibrarySyncService extends LibrarySyncServiceBase implements
    LibrarySyncView {

  /**
   * notify and cancel both use this id, so dismissNotification removes exactly the progress
   * notification.
   */
  private static final int PROGRESS_NOTIFICATION_ID = 10;
  /**
   * Set as the data of the notification's DeepLinkActivity intent, so a tap is routed through
   * deep-link handling.
   */
  private static final String DEEPLINK_LIBRARY = "app://app.example/library";
  private IBinder binder = new LibrarySyncBinder();

  private NotificationManager notifyManager;

  /**
   * True from the start of a sync until onDestroy; the sync callbacks do not reset it.
   */
  private boolean isRunning = false;

  /**
   * Each listener is a single slot: a new setter call replaces the previous listener, and passing
   * null removes it.
   */
  private OnSyncStoppedListener onStoppedListener;
  private OnSyncSuccessListener onSuccessListener;
  private OnSyncErrorListener onErrorListener;
  private OnSyncStartedListener onStartedListener;

  @Inject LibrarySyncPresenter presenter;

  /**
   * Dismiss the sync notification.
   */
  private void dismissNotification() {
    // notifyManager stays null until createProgressNotification has run, so in that case there is
    // nothing to cancel.
    if (notifyManager != null) {
      notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
    }
  }

  /**
   * Sync library.
   */
  private void syncLibrary() {
    // Runs from onCreate, so only a started listener that is already set gets this call.
    if (onStartedListener != null) {
      onStartedListener.onSyncStarted();
    }
    isRunning = true;
    presenter.syncLibrary();
    createProgressNotification();
  }

  /**
   * Creates a notification.
   */
  public void createProgressNotification() {
    notifyManager = (NotificationManager) this
        .getSystemService(Context.NOTIFICATION_SERVICE);

    // Notification channels exist from API 26 (O) on; creating a channel that already exists does
    // not create a second one.
    if (android.os.Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
      String channelId = "calnovo_channel";
      NotificationChannel channel = new NotificationChannel(channelId,
          "app", NotificationManager.IMPORTANCE_LOW);
      notifyManager.createNotificationChannel(channel);
    }

    Intent notificationIntent = new Intent(this, DeepLinkActivity.class);
    notificationIntent.setData(Uri.parse(DEEPLINK_LIBRARY));
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // Adds the deep-link activity's parent stack, so Back after a tap goes to its parent rather
    // than leaving the app.
    stackBuilder.addNextIntentWithParentStack(notificationIntent);
    PendingIntent pendingNotificationIntent =
        stackBuilder.getPendingIntent(0, IntentUtils.INSTANCE.getFlagUpdateCurrent());

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, "calnovo_channel");

    notificationBuilder.setContentTitle(getString(R.string.syncing_library_notification_title))
        .setContentIntent(pendingNotificationIntent)
        .setContentText(getString(R.string.syncing_library_notification_message))
        .setSmallIcon(R.drawable.ic_stat_sync);
    // Posting again under the same id replaces the earlier notification instead of adding a second
    // one.
    notifyManager.notify(PROGRESS_NOTIFICATION_ID, notificationBuilder.build());
  }

  public boolean isRunning() {
    return isRunning;
  }

  @Override public IBinder onBind(Intent intent) {
    // Logs at error level on every bind.
    Timber.e("Service onBind");
    return binder;
  }

  @Override public void onCreate() {
    super.onCreate();
    syncLibrary();
  }

  /**
   * Clearing the listeners drops references to bound clients; presenter.onDestroy runs after
   * super.onDestroy.
   */
  @Override public void onDestroy() {
    isRunning = false;
    onSuccessListener = null;
    onStartedListener = null;
    onErrorListener = null;
    onStoppedListener = null;
    super.onDestroy();
    presenter.onDestroy();
  }

  /**
   * Error path: the error listener is told first, then the stopped listener.
   */
  @Override public void onLibrarySyncError() {
    if (onErrorListener != null) {
      onErrorListener.onSyncError();
    }
    if (onStoppedListener != null) {
      onStoppedListener.onSyncStopped();
    }
    // stopSelf ends the started state; the system destroys the service only once no client is
    // still bound to it.
    stopSelf();
  }

  /**
   * Success path: the listeners are told, the progress notification is removed, and then the
   * service stops.
   */
  @Override public void onLibrarySynced() {
    if (onSuccessListener != null) {
      onSuccessListener.onSyncSuccess();
    }
    if (onStoppedListener != null) {
      onStoppedListener.onSyncStopped();
    }
    dismissNotification();
    stopSelf();
  }

  public void setOnStoppedListener(OnSyncStoppedListener onStoppedListener) {
    this.onStoppedListener = onStoppedListener;
  }

  public void setOnSyncErrorListener(OnSyncErrorListener onErrorListener) {
    this.onErrorListener = onErrorListener;
  }

  public void setOnSyncStartedListener(OnSyncStartedListener onStartedListener) {
    this.onStartedListener = onStartedListener;
  }

  public void setOnSyncSuccessListener(OnSyncSuccessListener onSuccessListener) {
    this.onSuccessListener = onSuccessListener;
  }

  /**
   * START_STICKY asks the system to recreate the service after it is killed; the sync starts in
   * onCreate, so a recreated service syncs again.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return START_STICKY;
  }

  public interface OnSyncErrorListener {
    void onSyncError();
  }

  public interface OnSyncStartedListener {
    void onSyncStarted();
  }

  public interface OnSyncSuccessListener {
    void onSyncSuccess();
  }

  public interface OnSyncStoppedListener {
    void onSyncStopped();
  }

  /**
   * Gives clients in the same process the service instance itself, so they can set listeners and
   * call isRunning.
   */
  public class LibrarySyncBinder extends Binder {
    public LibrarySyncService getService() {
      return LibrarySyncService.this;
    }
  }
}
