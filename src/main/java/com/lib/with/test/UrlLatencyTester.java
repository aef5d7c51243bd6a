/*
 * Times one HTTP request to a URL and passes the response code and elapsed time to a callback.
 * withListener stores the callback and then runs the request on the calling thread, blocking until
 * a response or a failure. Timing starts before the URL is parsed and ends inside report, so
 * parsing and connecting are counted.
 */
package com.lib.with.test;

import com.lib.with.util.CalendarUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.GregorianCalendar;

public class UrlLatencyTester {

	private UrlLatencyTester() {
		
	}

	public static UrlLatencyCheck forUrl(String url) {
		return new UrlLatencyCheck(url);
	}
	
	public static class UrlLatencyCheck{
		GregorianCalendar start,end;
		long millis;
		String url;
		
		private void measure(){
			HttpURLConnection connection = null;
	        try { 
	        	start = CalendarUtil.getInstance().now();
	            URL urlAddress = new URL(url);
	            connection = (HttpURLConnection) urlAddress.openConnection();
	            // The first call sends the request and waits for the reply, and the second returns
	            // the code already received.
	            connection.getResponseCode(); 
	            report(connection.getResponseCode()); 
	        } catch (Exception e) {
	        	e.printStackTrace(); 
	        	// Any failure reports code 0, with the time measured up to the failure.
	        	report(0);
	        } finally { 
	            if (connection != null) { 
	                connection.disconnect(); 
	            } 
	        }
		}
		UrlLatencyCheck(String url){
			this.url = url;
		}
		public void report(int rc) {
			// With no listener nothing is measured or reported.
			if(listener != null) {
				end = CalendarUtil.getInstance().now();
				millis = end.getTimeInMillis() - start.getTimeInMillis();
				listener.onResult(rc,total());
			}
		}
		private String total() {
			// millis is cast to int before the remainder, so 1234 ms gives "1.234".
			return (int)(millis / 1000.0) + "." +  String.format("%03d", (int)millis % 1000);
		}

		ResultCallback listener;
		
		public interface ResultCallback{
			public void onResult(int rc,String total);
		}
		
		/**
		 * The listener is set before measuring because report only times and calls back when a
		 * listener is present.
		 */
		public UrlLatencyCheck withListener(ResultCallback listener) {
			this.listener = listener;
			measure();
			return this;
		}
	}
}
