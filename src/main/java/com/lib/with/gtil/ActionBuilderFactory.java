/*
 * Holds a context and an optional callback; setting the callback runs it immediately, and run()
 * can invoke it again later.
 */
package com.lib.with.gtil;

import android.content.Context;

public class ActionBuilderFactory {

	private ActionBuilderFactory() {
		
		
	}
	
	public static ActionBuilder builder(Context context) {
		
		return new ActionBuilder(context);
		
		
	}

	public static class ActionBuilder {
		
		private Action action;
		private Context context;



		private ActionBuilder(Context context) {
			
			this.context = context;
			
		
		}
		
		public ActionBuilder setAction(Action action) {
			
			this.action = action;
			
			// The action fires as soon as it is set, before the builder is returned for chaining.
			this.run();
			
			return this;
			
		}
		
		
		public void run() {
			
			if(action != null) action.perform();
			
			
		}
		
		public interface Action{
			
			public void perform();
			
		}


		 
	}

}
