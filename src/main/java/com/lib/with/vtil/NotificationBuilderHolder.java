/*
 * Builds and posts notifications through NotificationBuilder, a fluent subclass of
 * NotificationHelper obtained from a lazily created holder. Callers first set content with one of
 * the show methods, which stores the title and text that later become the channel id and name.
 * Calling updateNotification then builds the channel, pending intent and notification and posts
 * the result under an id. The startForeground methods instead fill fixed channel values at minimum
 * importance and only build the notification under a fixed id, without posting it.
 */
package com.lib.with.vtil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilderHolder {

	private static NotificationBuilderHolder instance = null;
	
	private NotificationBuilderHolder() {}
	
	
	/**
	 * Create builder with target intent class
	 */
	private NotificationBuilder createBuilder(Context context, int smallIcon, Class<?> cls) {
		return new NotificationBuilder(context, smallIcon, cls);
	}

	private NotificationBuilder createDefaultBuilder(Context context) {
		// Passes no activity class, so the helper creates no launch intent.
		return new NotificationBuilder(context, null);
	}
	
	
	
	public static NotificationBuilder getBuilder(Context context, int smallIcon, Class<?> cls) {
		if(instance == null) {
			instance = new NotificationBuilderHolder();
		}
		
		return instance.createBuilder(context, smallIcon, cls);
	}
	
	
	
	public static NotificationBuilder getDefaultBuilder(Context context) {
		if(instance == null) {
			instance = new NotificationBuilderHolder();
		}
		
		return instance.createDefaultBuilder(context);
	}
	
	
	
	public class NotificationBuilder extends NotificationHelper {

		private int channelImportance;

		private int smallIcon=0;

		private String title;
		private String text;

		private Class<?> cls;

		private int id;

		/**
		 * Set together with channelImportance and passed to showNotification as its mode;
		 * IMPORTANCE_MIN is 1, the one mode value that skips sound and vibration.
		 */
		private int channelPriority;
		
		
		
		private NotificationBuilder(Context context, int smallIcon, Class<?> cls) {
			super(context, cls);

			this.smallIcon = smallIcon;
			this.cls = cls;
		}

		
		private NotificationBuilder(Context context, Class<?> cls) {
			super(context, cls);
		}
		
		
		
		private void notify(int requestCode) {
			// The request code is the notification id, launch mode 0 adds the clear-top and
			// new-task flags, and update value 0 selects FLAG_UPDATE_CURRENT.
			PendingIntent pendingIntent = createPendingIntent(requestCode, 0, 0);

			// On Android O and later, the stored title and text become the channel id and name.
			NotificationChannel channel = createChannel(title, text, channelImportance);			
			showNotification(pendingIntent, channel, channelPriority);
		}
		

		
		
		public NotificationBuilder showWithTitle(String title, String text, String message) {
			this.title = title;
			this.text = text;
			
			// A null title leaves the channel id set in the helper's constructor unchanged.
			setContent(null, message, smallIcon);
					
			return this;
		}
		
		
		public NotificationBuilder showWithSubtext(String title, String text, String subtext, String message) {
			this.title = title;
			this.text = text;
			
			
			setContent(subtext, message, smallIcon);
			
			return this;
		}
		
		
		public NotificationBuilder startForeground() {
			
			title = "123987";
			text = "Service Foreground";
			setChannelImportance(NotificationManager.IMPORTANCE_MIN);
			
			setContent(null, "Service", smallIcon);
			
			this.id = 99999;
			
			notify(id);
			
			return this;
		}
		
		
		public NotificationBuilder startForegroundWith(String message) {
			
			title = "123987";
			text = "Service Foreground";
			setChannelImportance(NotificationManager.IMPORTANCE_MIN);
			
			setContent(null, message, smallIcon);
			
			this.id = 99999;
			
			notify(id);
			
			return this;
		}

		
		
		
		public NotificationBuilder showWithPrefix(String title, String text, String prefix, String message) {
			
			this.title = title;
			this.text = text;
			
			// The prefix is appended to the app-name channel id, and the result becomes the
			// builder's channel id.
			setContent(channelId+prefix, message, smallIcon);
			
			return this;
		}
		
		
		public NotificationBuilder updateNotification(int id) {
			
			// Stores the id and builds the notification, then notifyId builds it again and posts
			// that copy under the same id.
			this.id = id;
			
			notify(id);
			
			notifyId(id);
			
			return this;
		}

		
		public int getNotificationId() {
			return this.id;
		}
		
		
		public NotificationBuilder withAlertMode(int alertMode) {
			this.setAlertMode(alertMode);
			
			return this;
		}
		
		
		/**
		 * Both fields receive the same value; createChannel maps IMPORTANCE_MIN to LOW and any
		 * other value to DEFAULT.
		 */
		public NotificationBuilder setChannelImportance(int importance) {
			this.channelImportance = importance;
			this.channelPriority = importance;
			
			return this;
		}

		
	}
	
	
}
