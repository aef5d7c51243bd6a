package com.lib.with.vtil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.lib.with.util.AppInfo;

public class NotificationFactory {

    private static NotificationFactory instance;

    private NotificationFactory() {
    }


    /**
     * Creates a helper for a notification with a custom layout.
     *
     * @param context        The context of your application (like an Activity).
     * @param smallIcon      The icon to be displayed in the status bar.
     * @param targetActivity The Activity to launch when the notification is clicked.
     * @param rv             The custom RemoteViews to be displayed in the notification.
     */
    private NotificationHelper createHelper(Context context, int smallIcon, Class<?> targetActivity, RemoteViews rv) {
        return new NotificationHelper(context, smallIcon, targetActivity, rv);
    }

    private NotificationHelper createHelper(Context context) {
        return new NotificationHelper(context);
    }

    /**
     * Returns a helper for a notification with a custom layout.
     *
     * @param c              The context of your application (like an Activity).
     * @param smallIcon      The icon to be displayed in the status bar.
     * @param targetActivity The Activity to launch when the notification is clicked.
     * @param rv             The custom RemoteViews to be displayed in the notification.
     */
    public static NotificationHelper getHelper(Context c, int smallIcon, Class<?> targetActivity, RemoteViews rv) {
        if (instance == null) instance = new NotificationFactory();
        return instance.createHelper(c, smallIcon, targetActivity, rv);
    }


    public static NotificationHelper getHelper(Context c) {
        if (instance == null) instance = new NotificationFactory();
        return instance.createHelper(c);
    }


    public class NotificationHelper {

        private Notification notification;
        private NotificationManager notificationManager;
        private Notification.Builder builder;
        private Context context;
        private int smallIcon;
        /**
         * Used by show(), cancel() and startForeground(), and also as the PendingIntent request
         * code.
         */
        private int notificationId = 1999;
        private RemoteViews remoteViews;
        private Intent intent;
        private String title;


        private NotificationHelper(Context context, int smallIcon, Class<?> activity, RemoteViews rv) {
            this.context = context;
            this.smallIcon = smallIcon;
            this.remoteViews = rv;
            // With a null activity the intent has no target component.
            this.intent = (activity == null) ? new Intent() : new Intent(context, activity);
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP reuses an
            // existing instance of the target activity instead of stacking another one.
            this.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.title = AppInfo.from(context).getAppName();
            this.notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        }


        /**
         * Only the context is set here, which is enough for the cancel methods because they look
         * up the manager lazily. show() uses notificationManager, intent and title, which stay
         * unset with this constructor.
         */
        private NotificationHelper(Context context) {
            this.context = context;
        }


        // Builds the notification using the provided parameters
        private void buildNotification() {
            // Using notificationId as the request code keeps PendingIntents for different ids
            // apart. FLAG_UPDATE_CURRENT refreshes a matching one, and FLAG_IMMUTABLE is required
            // on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Channels are mandatory from Android O. Creating the same channel id again keeps the
            // existing channel, and the importance is set only on its first creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String channelId = "notification_factory";
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.createNotificationChannel(new NotificationChannel(channelId,
                        AppInfo.from(context).getAppName(), NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContent(remoteViews)
                    .setOngoing(true);

            notification = builder.build();

            // The custom layout is also used for the expanded view
            notification.bigContentView = remoteViews;

        }


        /**
         * Cancels the notification with the current ID.
         *
         * @return The NotificationHelper instance.
         */
        public NotificationHelper cancel() {
            if (notificationManager == null)
                notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
            return this;
        }

        /**
         * Cancels the notification with the given ID.
         *
         * @param notificationId The ID of the notification to be canceled
         * @return The NotificationHelper instance.
         */
        public NotificationHelper cancel(int notificationId) {
            // Does not change the stored id, so a later cancel() or show() still uses the previous
            // one.
            if (notificationManager == null)
                notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
            return this;
        }


        /**
         * Cancels all notifications of the application.
         *
         * @return The NotificationHelper instance.
         */
        public NotificationHelper cancelAll() {
            if (notificationManager == null)
                notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            return this;
        }


        /**
         * The notification is rebuilt on every call, so setContent, setSmallIcon and setTitle take
         * effect only at the next show or startForeground.
         */
        public NotificationHelper show() {
            buildNotification();
            // Notify the system using the NotificationManager, and pass the notification and notificationId.
            notificationManager.notify(notificationId, notification);
            return this;
        }


        /**
         * Shows the notification with the given ID.
         *
         * @param notificationId The ID of the notification to be shown
         * @return The NotificationHelper instance.
         */
        public NotificationHelper show(int notificationId) {
            // Storing the id makes a later no-argument cancel() remove this notification.
            this.notificationId = notificationId;
            buildNotification();
            // Notify the system using the NotificationManager, and pass the notification and notificationId.
            notificationManager.notify(notificationId, notification);
            return this;
        }

        /**
         * Foreground services must provide a Notification that the system can use to inform users that the service is running.
         */
        public NotificationHelper startForeground(Service service) {
            buildNotification();
            // Uses the stored id, 1999 unless show(int) changed it.
            service.startForeground(notificationId, notification);
            return this;
        }

        /**
         * * If true, foreground service is stopped and notification is also removed.
         * * If false, foreground service is stopped, but notification remains to be shown.
         */
        public NotificationHelper stopForeground(Service service, boolean removeNotification) {
            service.stopForeground(removeNotification);
            return this;
        }

        public NotificationHelper setContent(RemoteViews rv) {
            remoteViews = rv;
            return this;
        }


        public NotificationHelper setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public NotificationHelper setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
