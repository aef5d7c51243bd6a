/*
 * Collects list entries through a fluent builder. getBuilder hands out a new ListEntryBuilder,
 * each add method appends one ListEntry and returns the builder, and getEntries returns the list
 * built so far. ListEntry is a chainable value holder for title, hint, image, colour, id and
 * selection state.
 */
package com.zalvitia.list;

import java.util.ArrayList;

public class ListBuilders {

	/**
	 * A non-static inner class, so every builder needs an enclosing ListBuilders instance;
	 * getBuilder supplies the shared one.
	 */
	public class ListEntryBuilder{
		
		ArrayList<ListEntry> entries;

		private ListEntryBuilder() {
			entries = new ArrayList<ListBuilders.ListEntry>();
		}
		
		/**
		 * The only add method that sets id, text colour and selected; the others leave them at 0,
		 * 0 and false.
		 */
		public ListEntryBuilder addFullEntry(int id, String title, int imageRes, int textColor, boolean selected){
			entries.add(new ListEntry(title).setId(id).setImageRes(imageRes).setTextColor(textColor).setSelected(selected));
			return this;
		}
		
		public ListEntryBuilder addEntry(String title){
			entries.add(new ListEntry(title));
			return this;
		}
		
		public ListEntryBuilder addEntryWithImage(String title, int imageRes){
			entries.add(new ListEntry(title).setImageRes(imageRes));
			return this;
		}
		
		public ListEntryBuilder addEntryWithHint(String title, String hint){
			entries.add(new ListEntry(title, hint));
			return this;
		}
		
		/**
		 * Returns the builder's own list, not a copy, so entries added afterwards also appear in a
		 * list already handed out.
		 */
		public ArrayList<ListEntry> getEntries() {
			return entries;
		}
	}
	
	public static class ListEntry{
		
		boolean selected;
		int id;
		
		/*
		 * hint can be set separated from the title
		 */
		String hint;
		
		String subtitle; 
		
		int imageRes;
		
		String title;
		String detail;
		
		int textColor;
		
		/**
		 * Fields not set here keep Java defaults: null strings, 0 for id, imageRes and textColor,
		 * and false for selected.
		 */
		public ListEntry(String title) {
			this.title = title;
		}
		
		public ListEntry(String title, String hint) {
			this.title = title;
			this.hint = hint;
		}

		public int getId() {
			return id;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public int getImageRes() {
			return imageRes;
		}

		public int getTextColor() {
			return textColor;
		}

		public String getDetail() {
			return detail;
		}

		public String getHint() {
			return hint;
		}

		public String getTitle() {
			return title;
		}

		public boolean isSelected() {
			return selected;
		}

		public ListEntry setId(int id) {
			this.id = id;
			return this;
		}

		public ListEntry setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public ListEntry setImageRes(int imageRes) {
			this.imageRes = imageRes;
			return this;
		}

		public ListEntry setTextColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		public ListEntry setDetail(String detail) {
			this.detail = detail;
			return this;
		}

		public ListEntry setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		public ListEntry setHint(String hint) {
			this.hint = hint;
			return this;
		}

		public ListEntry setTitle(String title) {
			this.title = title;
			return this;
		}
		
		
	}

	private ListBuilders() {
		super();
	}
	
	private ListEntryBuilder createBuilder(){
		return new ListEntryBuilder();
	}
	
	private static ListBuilders instance;
	
	/**
	 * Creates the single ListBuilders lazily on the first call. Every call still returns a fresh
	 * builder with an empty list.
	 */
	public static ListEntryBuilder getBuilder(){
		if(instance == null){
			instance = new ListBuilders();
		}
		
		return instance.createBuilder();
	}
}
