/*
 * Converts between comma-separated text and lists of doubles. DoubleList is an inner class and
 * needs an enclosing instance, so the static factories lazily create one shared helper. Each
 * DoubleList keeps a text field and a values list side by side. The format methods rebuild only
 * the text, so the two can diverge after they are called.
 */
package com.lib.with.ctil;

import com.lib.with.util.ListUtil;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class DoubleListHelper {

	private static DoubleListHelper instance;

	private DoubleListHelper() {}
	
	private DoubleList createFromString(String text) {
		return new DoubleList(text);
	}
	
	private DoubleList createFromList(ArrayList<Double> doubles) {
		return new DoubleList(doubles);
	}
	
	public static DoubleList ofString(String text) {
		if(instance==null) {
			instance = new DoubleListHelper();
		}		
		return instance.createFromString(text);
	}
	
	public static DoubleList ofList(ArrayList<Double> doubles) {
		if(instance==null) {
			instance = new DoubleListHelper();
		}		
		return instance.createFromList(doubles);
	}
	
	public class DoubleList {
		String text;
		ArrayList<Double> values;

		/**
		 * Blank text, as judged by StringUtils.hasText, gives an empty list. Otherwise each
		 * comma-separated piece must parse as a double, or Double.parseDouble throws
		 * NumberFormatException.
		 */
		private DoubleList(String csv) {
			text = csv;
			values = new ArrayList<Double>();
			if(!StringUtils.hasText(csv)) {
				return;
			}
			ArrayList<String> csidxs = ListUtil.of(csv).split(",");
			for(int i=0; i<csidxs.size(); i++) {
				values.add(Double.parseDouble(csidxs.get(i)));
			}
		}	
		
		private DoubleList(ArrayList<Double> doubles) {
			text = "";
			// values holds the caller's list itself, so later changes to that list show through
			// getValues. A null list leaves values null and text empty.
			values = doubles;
			appendValues(doubles);
		}
		
		/**
		 * Appends to the current text with commas between values and none after the last, e.g.
		 * [1.0, 2.5] gives 1.0,2.5.
		 */
		private void appendValues(ArrayList<Double> doubles) {
			if(doubles!=null) {
				for(int i=0; i<doubles.size(); i++) {					
					if(i==doubles.size()-1) {
						text = text+doubles.get(i);
					} else {
						text = text+doubles.get(i)+",";
					}
				}
			}
		}
		
		public String formatValues(double...doubles) {
			text = "";
			ArrayList<Double> list = 
					ListWrapperFactory.getDoubleList(doubles).toList();
			appendValues(list);
			return text;
		}
		
		public String formatList(ArrayList<Double> doubles) {
			text = "";
			appendValues(doubles);
			return text;
		}
		
		/**
		 * Returns the text without one trailing comma and leaves the field unchanged, e.g. 1,2,
		 * from the text constructor becomes 1,2.
		 */
		public String trimTrailingComma() {
			if(StringUtils.hasText(text)) {
				String last = text.substring(text.length()-1, text.length());
				if(last.equals(",")) {
					return text.substring(0, text.length()-1);
				}
			}
			return text;
		}
		
		public String getText() {
			return text;
		}
		
		public ArrayList<Double> getValues() {
			return values;
		}
	}
}
