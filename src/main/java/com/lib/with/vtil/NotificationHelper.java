/*
 * Wraps a NotificationCompat builder and the system NotificationManager to post notifications that
 * open an activity. A caller sets content, creates the channel, builds the pending intent, then
 * calls showNotification and notifyId. setContent must run before createChannel, because a
 * non-empty title replaces the channel id the channel is created with. The builder, channel id and
 * target intent are shared state changed across these calls.
 */
package com.lib.with.vtil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.lib.with.util.AppInfo;
import com.lib.with.util.StringUtils;

public class NotificationHelper {

	public Notification notification;
	public Context context;
	public androidx.core.app.NotificationCompat.Builder builder;
	public NotificationManager manager;
	public Intent intent;
	public String channelId; 
	
 
	public NotificationHelper(Context context, Class<?> cls){
		
		this.context = context;

		manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		this.builder = new androidx.core.app.NotificationCompat.Builder(context);
		builder.setAutoCancel(true);
		builder.setOngoing(false);
		
		
		// The default channel id is the app name from AppInfo, and setContent may later replace
		// it.
		channelId = AppInfo.from(context)
				.getName();
		
		builder.setChannelId(channelId);
		
		if(cls != null){
			
			intent = new Intent(context, cls);
		}
	}
	
 
	
	public void cancel(int id){
		
		if(manager == null){
			manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		manager.cancel(id);
	}
	

	public void cancelAll(){
		
		if(manager == null){
			manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		manager.cancelAll();
	}
	
	
	
	public Intent getIntent() {
		return intent;
	}


	
	public Notification getNotification(){
		return notification;
	}



	protected NotificationChannel createChannel(String title, String text, int importance){
		
		NotificationChannel channel = null;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			
			// Minimum importance is raised to low, and every other value, high included, becomes
			// default. The text argument becomes the channel's user-visible name.
			if(importance == NotificationManager.IMPORTANCE_MIN){
				
				channel = new NotificationChannel(channelId, text, NotificationManager.IMPORTANCE_LOW);
				
			}else{
				
				channel = new NotificationChannel(channelId, text, NotificationManager.IMPORTANCE_DEFAULT);
			}
			
		}
		
		builder.setContentTitle(title);

		return channel;
	}

	

	protected PendingIntent createPendingIntent(int id, int launchMode, int updateCurrent){
		
		// Only mode 0 adds CLEAR_TOP and NEW_TASK, and any other value leaves the intent's flags
		// as they are.
		if(launchMode == 0){
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
		}
		
		int flags = 0;

		if(updateCurrent == 0){

			flags = PendingIntent.FLAG_UPDATE_CURRENT;

		}

		// On API 23 and up the intent is made immutable, so updateCurrent 0 gives
		// UPDATE_CURRENT|IMMUTABLE and any other value gives IMMUTABLE alone.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		
		return PendingIntent.getActivity(context, id, intent, flags);
	}

	
	protected void showNotification(PendingIntent contentIntent, NotificationChannel channel, int mode){
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			
			if(channel != null){
				
				manager.createNotificationChannel(channel);
			}
		}
					
		// Mode 1 posts silently, and any other mode adds the default notification sound and
		// vibration.
		if(mode == 1){
						
			builder.setWhen(System.currentTimeMillis())
			.setContentIntent(contentIntent);

			
		}else{
			
			builder.setWhen(System.currentTimeMillis())
			.setContentIntent(contentIntent)
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE); 

		}
				
		
		notification = builder.build();
	}

	
	
	protected void notifyId(int id){
		// Builds again from the builder, so changes made after showNotification are posted, while
		// the stored notification field does not get them.
		manager.notify(id, builder.build());
	}
	
	
	
	protected void setContent(String title, String text, int smallIcon){

		if(StringUtils.hasText(title)){
			channelId = title;
			builder.setChannelId(channelId);
		}
		
		builder.setContentText(text);
			
		builder.setSmallIcon(smallIcon);

	}



	protected void setAlertMode(int alert) {
		// Values other than 0, 1 or 2 leave both flags as they were, and mode 2 keeps the
		// notification until it is cancelled in code.
		if(alert == 0){
			builder.setAutoCancel(true);
			builder.setOngoing(false);
			
		}else if(alert == 1){
			builder.setAutoCancel(true);
			builder.setOngoing(true);
			
		}else if(alert == 2){
			builder.setAutoCancel(false);
			builder.setOngoing(true);
		}
	}
	
}
