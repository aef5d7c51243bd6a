/*
 * Creates a new Token on each call to of, through a shared factory that is created on first use;
 * the Token constructor does not keep the context it is given.
 */
package com.lib.with.gtil;

import android.content.Context;

public class ContextFactory {

	private static ContextFactory instance;
	
	private ContextFactory() {
		
		
	}
	
	private Token create(Context context) {
		
		return new Token(context);
	}
	
	public static Token of(Context context) {
		
		if(instance == null) instance = new ContextFactory();
		
		return instance.create(context);
		
	}
	
	
	public class Token{
		
		private Token(Context context) {
			
			
		}
		
		
		
		

	
	}
}
