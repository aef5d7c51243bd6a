/*
 * Returns one shared Instance, built on the first get call; the context passed on later calls is
 * ignored, and the Instance constructor keeps no context.
 */
package com.lib.with.gtil;

import android.content.Context;

public class InstanceHolder {
	
	private static InstanceHolder instance;
	private static Instance cached;

	private InstanceHolder() {
		
		
	}
	
	private Instance create(Context context) {
	
		
		return new Instance(context);
		
	}
	
	public static Instance get(Context context) {
		

		if(instance == null) instance = new InstanceHolder();
		if(cached == null) {
			
			cached = instance.create(context);
		}
		
		return cached;
		
	}

	
	public class Instance {
	
		private Instance(Context context) {
			
			
		}
			
	}
	
	
	

		
	
}
