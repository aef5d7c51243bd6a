/*
 * Notice-style record whose id, type, state, titles, date and time live both in Java fields and in
 * stored columns named after them. Setters write the field and the column together and return this
 * for chaining. Getters re-read the column through readInt or readString, pass the cached field as
 * the second argument, and store the result back in the field. Subclasses still provide
 * fromCursor.
 */
package com.lib.fram.database;

import android.database.Cursor;

@SuppressWarnings("serial")
public abstract class NoticeRecord extends DbTable {
	
	private static final long SERIAL_ID = -8969685683666746367L;
	protected String title, subTitle, rightTitle, regDate, regTime;
	protected int id, type, state;
	
	public NoticeRecord() {
		super();
	}
	public NoticeRecord(DbHolder.DbHelper dbHelper) {
		super(dbHelper);
	}
	public NoticeRecord(Cursor cursor) {
		super(cursor);
	}
	public NoticeRecord(boolean createValues) {
		super(createValues);
	}

	public int getId() {
		id = readInt("id", id);
		return id;
	}
	public String getRegDate() {
		regDate = readString("regDate", regDate);
		return regDate;
	}
	public String getRegTime() {
		regTime = readString("regTime", regTime);
		return regTime;
	}
	public String getRightTitle() {
		rightTitle = readString("rightTitle", rightTitle);
		return rightTitle;
	}
	public int getState() {
		state = readInt("state", state);
		return state;
	}
	public String getSubTitle() {
		subTitle = readString("subTitle", subTitle);
		return subTitle;
	}
	public String getTitle() {
		title = readString("title", title);
		return title;
	}
	public int getType() {
		type = readInt("type", type);
		return type;
	}
	
	public NoticeRecord setId(int id) {
		this.id = id;
		setInt("id", id);
		return this;
	}
	public NoticeRecord setRegDate(String date) {
		regDate = date;
		setString("regDate", date);
		return this;
	}
	public NoticeRecord setRegTime(String time) {
		regTime = time;
		setString("regTime", time);
		return this;
	}
	public NoticeRecord setRightTitle(String title) {
		rightTitle = title;
		setString("rightTitle", title);
		return this;
	}
	public NoticeRecord setState(int flag) {
		state = flag;
		setInt("state", flag);
		return this;
	}
	public NoticeRecord setSubTitle(String title) {
		subTitle = title;
		setString("subTitle", title);
		return this;
	}
	/**
	 * Uses the same title key that DbTable.saveTitle writes, so either path updates the same
	 * column.
	 */
	public NoticeRecord setTitle(String title) {
		this.title = title;
		setString("title", title);
		return this;
	}
	public NoticeRecord setType(int type) {
		this.type = type;
		setInt("type", type);
		return this;
	}
	
}
