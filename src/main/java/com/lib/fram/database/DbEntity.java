/*
 * Serves as both the value holder for one table row and a builder for its query clauses.
 * Subclasses supply the table name, create and index SQL and column list, which the constructors
 * cache next to an empty ContentValues. Each set* call stores the value under its column and also
 * adds the tag to ORDER BY, GROUP BY or WHERE, whichever mode was started first in that priority
 * order. A mode must be started before the set* calls it should capture. The read* methods pull
 * typed values from a cursor, with a fallback when none is held.
 */
package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lib.with.util.DatabaseUtil;
import com.lib.with.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract  class DbEntity implements Serializable {
	private static final long serialVersionUID = 1411280578426417875L;
	/**
	 * null means ORDER BY is off; once set to "" by setAscOrder, setDescOrder or setLimit it is
	 * never set back to null, so every later set* call goes to ORDER BY instead of GROUP BY or
	 * WHERE.
	 */
	private String orderBy ;
    
    private String groupBy ;
    
	/**
	 * Current comparison and join words; they apply to each later where condition until a use*
	 * method changes them.
	 */
	private String operator = " = ";
	
	private String connector = " and ";
	
	public String tableName ;
	
    private String sortOrder = " ";

    private int limit = 0;
    
    public String createSql;
    
    public String indexSql1;
    
    public String indexSql2;
    
    public String indexSql3;
    
	public String[] columns ;
	
	/**
	 * null means WHERE building is off and "" means on but empty; whereArgs holds one bound value
	 * per "?" in the same order.
	 */
	private String whereClause;
	
	private ArrayList<String> whereArgs;
	
	/**
	 * Transient, so values, cursor and database are null after Java deserialization.
	 */
	public transient ContentValues values;
	
	public transient Cursor cursor;
	
	public transient SQLiteDatabase database;
	
	private ArrayList<String> groupArgs;
    
    public DbEntity() {
    	
	}
    
    public DbEntity(SQLiteDatabase database) {
		super();
		this.database = database;
		this.tableName = getTableName();
		this.createSql = getCreateSql();
		this.indexSql1 = getIndexSql1();
		this.indexSql2 = getIndexSql2();
		this.indexSql3 = getIndexSql3();
		this.columns = getColumns();
		this.values = new ContentValues();
	}
    
	/**
	 * Unlike the database constructor, this one leaves database and the three index SQL fields
	 * null.
	 */
	public DbEntity(Cursor cursor) {
		super();
		this.cursor = cursor;
		this.tableName = getTableName();
		this.createSql = getCreateSql();
		this.columns = getColumns();
		this.values = new ContentValues();
	}

	/**
	 * Sets up the same fields as the cursor constructor but with no cursor or database, so the
	 * read* methods return their fallbacks.
	 */
	public DbEntity(boolean defaultCon) {
		super();
		this.tableName = getTableName();
		this.createSql = getCreateSql();
		this.columns = getColumns();
		this.values = new ContentValues();
	}
    
	public abstract String getTableName(); 
	
	public abstract String getCreateSql(); 
	
	public abstract String getIndexSql1();
	
	public abstract String getIndexSql2();
	
	public abstract String getIndexSql3();
	
	public  String getIndexName1(){
		return this.getTableName() + "_ix1";
	}
	
	public  String getIndexName2(){
		return this.getTableName() + "_ix2";
	}
	
	public  String getIndexName3(){
		return this.getTableName() + "_ix3";
	}
	
	public abstract String[] getColumns() ;
	
	public String[] getSystemColumns(){
		String[] systemColumns = {"id","regTime"};
		return systemColumns;
	}
	
	/**
	 * Linear scan of the cached columns; returns false when columns is null. Only names in that
	 * list are stored in values by the set* methods.
	 */
	public boolean isColumn(String tag){
		boolean isColumn = false;
		if(this.columns != null){
			for (int i = 0; i < columns.length; i++) {
				if(tag.equals(columns[i])){
					isColumn = true;
					break;
				}
			}
		} 
		return isColumn;
	}
    
    /**
     * Adds "tag operator ?" joined by the connector. Example: after useEquals, setInt("type", 2),
     * then useGreater, setInt("state", 1), the clause is "type = ? and state > ?" with args ["2",
     * "1"].
     */
    private void appendWhereInt(String tag , int value){
	    if(this.whereClause != null ){
	    	if(this.whereClause.length() == 0){
	    		this.whereClause = tag +  operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}else{
	    		this.whereClause = this.whereClause + connector + tag + operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}
	    }
    }
    
    /**
     * Like appendWhereInt, but operators ending in "null " add the tag with no placeholder or
     * argument, and the value setString just stored for that tag is removed from values so a
     * condition-only call does not write it.
     */
    private void appendWhereString(String tag , String value){
    	boolean withArgs = true;
	    if(this.whereClause != null ){
	    	if(this.whereClause.length() == 0){
	    		if(!needsValue(operator)){
	    			withArgs = false;
	    			this.whereClause = tag +  operator ;
	    		}else{
	    			withArgs = true;
	    			this.whereClause = tag +  operator + "?"  ;
	    		}
	    	}else{
	    		if(!needsValue(operator)){
	    			withArgs = false;
	    			this.whereClause = this.whereClause + connector + tag + operator ;
	    		}else{
	    			withArgs = true;
	    			this.whereClause = this.whereClause + connector + tag + operator + "?"  ;
	    		}
	    	}
	    	if(withArgs){
	    		this.whereArgs.add(value);
	    	}else{
	    		values.remove(tag);
	    	}
	    }
    }
    
    private void appendWhereLong(String tag , long value){
	    if(this.whereClause != null ){
	    	if(this.whereClause.length() == 0){
	    		this.whereClause = tag +  operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}else{
	    		this.whereClause = this.whereClause + connector + tag + operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}
	    }
    }
    
    private void appendWhereDouble(String tag , double value){
	    if(this.whereClause != null ){
	    	if(this.whereClause.length() == 0){
	    		this.whereClause = tag +  operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}else{
	    		this.whereClause = this.whereClause + connector + tag + operator + "?"  ;
	    		this.whereArgs.add(String.valueOf(value));
	    	}
	    }
    }
    
    /**
     * Joins tags with " , " and records each tag in groupArgs; setInt("type", 0) then
     * setInt("state", 0) gives "type , state".
     */
    private void appendGroupBy(String tag){
    	if(this.groupBy != null){
    		if(this.groupBy.length() == 0){
    			this.groupBy = tag;
    		}else{
    			this.groupBy = this.groupBy + " , " + tag;
    		}
    		this.groupArgs.add(tag);
    	}
    }
    
    /**
     * The sort order in force at append time is attached to each tag: setDescOrder,
     * setString("regDate", x), setAscOrder, setInt("id", 0) gives "regDate DESC  , id ".
     */
    private void appendOrderBy(String tag){
    	if(this.orderBy != null){
    		if(this.orderBy.length() == 0){
    			this.orderBy = tag + this.sortOrder;
    		}else{
    			this.orderBy = this.orderBy + " , " + tag + this.sortOrder;
    		}
    	}
    }
    
    // Operators ending in "null " ("is null", "is not null") take no bound argument.
    private boolean needsValue(String operator){
    	boolean needs = true;
    	
    	// Only operators longer than six characters are checked: " is null " (9) and " is not null
    	// " (13) end in "null ", while " = " and " <> " are too short to match.
    	if(operator != null && operator.length() > 6){
    		String tail = operator.substring(operator.length() - 5,operator.length());
    		if(tail.equals("null ")){
    			needs = false;
    		}
    	}
    	return needs; 
    }
    
    /**
     * A zero or negative limit adds nothing.
     */
    private String limitClause(){
    	String limitClause = "";
    	if(this.limit > 0){
    		limitClause = " limit " + this.limit;
    	}
    	return limitClause;
    }
    
    /**
     * Starts WHERE mode without clearing an existing clause, so use* calls made in between keep
     * adding to the same condition.
     */
    private void ensureLists(){
    	if(this.whereClause == null){
			this.whereClause = "";
		}
    	
		if(whereArgs == null){
			whereArgs = new ArrayList<String>();
		}
    }
    
    public void beginGroupBy(){
    	if(this.groupBy == null){
    		this.groupBy = "";
    	}
    	if(this.groupArgs == null){
    		this.groupArgs = new ArrayList<String>();
    	}
    }
    
    
    /**
     * setAscOrder, setDescOrder and setLimit all switch ORDER BY on, which takes priority over
     * GROUP BY and WHERE in every set* method.
     */
    public void setAscOrder(){
    	if(this.orderBy == null){
    		this.orderBy = "";
    	}
    	this.sortOrder = " ";
    }
    
    public void setDescOrder(){
    	if(this.orderBy == null){
    		this.orderBy = "";
    	}
    	this.sortOrder = " DESC ";
    }
    
    /**
     * The limit only shows up in getOrderBy once at least one tag has been added to ORDER BY.
     */
    public void setLimit(int limit){
    	if(this.orderBy == null){
    		this.orderBy = "";
    	}
    	this.limit = limit;
    }

	/**
	 * The value is stored only if tag is a listed column, but the tag is added to the active
	 * clause either way.
	 */
	public void setInt(String tag ,int value){
		if(this.values != null){
			if(isColumn(tag)){
				values.put(tag, value);
			}
		}
		
		if(this.orderBy != null){
			this.appendOrderBy(tag);
		}else if(this.groupBy != null){
			this.appendGroupBy(tag);
		
		}else if(this.whereClause != null){
			this.appendWhereInt(tag,value);
		}
		
	}
	
	public void setString(String tag ,String value){
		if(this.values != null){
			if(isColumn(tag)){
				values.put(tag, value);
			}
		}
		
		if(this.orderBy != null){
			this.appendOrderBy(tag);
		}else if(this.groupBy != null){
			this.appendGroupBy(tag);
		}else if(this.whereClause != null){
			this.appendWhereString(tag, value);
		}
		
	}
	
	public void setBytes(String tag ,byte[] value){
		if(this.values != null){
			if(isColumn(tag)){
				values.put(tag, value);
			}
		}
		
		if(this.orderBy != null){
			this.appendOrderBy(tag);
		}else if(this.groupBy != null){
			this.appendGroupBy(tag);
		}else if(this.whereClause != null){
			this.appendWhereString(tag, value.toString());
		}
		
	}
	
	public void setLong(String tag ,long value){
		if(this.values != null){
			if(isColumn(tag)){
				values.put(tag, value);
			}
		}
		
		if(this.orderBy != null){
			this.appendOrderBy(tag);
		}else if(this.groupBy != null){
			this.appendGroupBy(tag);
		}else if(this.whereClause != null){
			this.appendWhereLong(tag, value);
		}
	}
	
	public void setDouble(String tag ,double value){
		if(this.values != null){
			if(isColumn(tag)){
				values.put(tag, value);
			}
		}
		
		if(this.orderBy != null){
			this.appendOrderBy(tag);
		}else if(this.groupBy != null){
			this.appendGroupBy(tag);
		}else if(this.whereClause != null){
			this.appendWhereDouble(tag, value);
		}
		
	}
	
	/**
	 * Each use* method switches WHERE mode on and then sets the operator or connector used by the
	 * following set* calls.
	 */
	public void useEquals(){
		this.ensureLists();
		this.operator = " = ";
	}
	
	public void useAnd(){
		this.ensureLists();
		this.connector = " and ";
	}
	
	public void useOr(){
		this.ensureLists();
		this.connector = " or ";
	}
	
	public void useIsNull(){
		this.ensureLists();
		this.operator = " is null ";
	}
	
	public void useIsNotNull(){
		this.ensureLists();
		this.operator = " is not null ";
	}
	
	public void useNotEquals(){
		this.ensureLists();
		this.operator = " <> ";
	}
	
	public void useLess(){
		this.ensureLists();
		this.operator = " < ";
	}
	
	public void useLessOrEqual(){
		this.ensureLists();
		this.operator = " <= ";
	}
	
	public void useGreater(){
		this.ensureLists();
		this.operator = " > ";
	}
	
	public void useGreaterOrEqual(){
		this.ensureLists();
		this.operator = " >= ";
	}

	public String getWhereClause() {
		return this.whereClause;
	}

	/**
	 * null when WHERE mode was never started; otherwise the collected arguments are turned into an
	 * array through ListUtil.
	 */
	public String[] getWhereArgs() {
		
		if(this.whereArgs == null){
			return null;
		}else{
			return ListUtil.from(this.whereArgs).toArray();
		}
		
	}
	
	public String[] getGroupArgs() {
		
		if(this.groupArgs == null){
			return null;
		}else{
			return ListUtil.from(this.groupArgs).toArray();
		}
		
	}
	
	/**
	 * Returns null or "" unchanged; otherwise appends the limit. Example: setLimit(10) then
	 * setInt("id", 0) gives "id " plus " limit 10", that is "id  limit 10".
	 */
	public String getOrderBy() {
		if(this.orderBy == null || this.orderBy.length() == 0){
			return this.orderBy;
		}
		return this.orderBy + this.limitClause();
	}
	
	public String getGroupBy() {
		return this.groupBy;
	}
	
	/**
	 * Clears only the WHERE clause and its arguments, leaving WHERE mode on; ORDER BY, GROUP BY,
	 * values, operator and connector keep their state.
	 */
	public void reset(){
	    this.columns = getColumns();
		this.whereClause = "";
		this.whereArgs = new ArrayList<String>();
	}
	
	/**
	 * The list holds this entity's own values object, and sysdelete removes "id" from that object,
	 * not just from the returned list.
	 */
	public ArrayList<ContentValues> toValuesList(boolean sysdelete) {
		ArrayList<ContentValues> entityList = new ArrayList<ContentValues>();
		if(this.values != null){
			if(sysdelete){
				values.remove("id");
			}
			entityList.add(this.values);
		}
		return entityList;
	}
	
	/**
	 * Each read* method returns the given fallback when no cursor is held; otherwise the result
	 * comes from DatabaseUtil for the named column.
	 */
	public double readDouble(String tag ,double value){
		if(cursor != null){
			value = DatabaseUtil.readDouble(cursor, tag);
		}
		return value;
	}
	
	public int readInt(String tag ,int value){
		if(cursor != null){
			value = DatabaseUtil.readInt(cursor, tag);
		}
		return value;
	}
	
	public String readString(String tag ,String value){
		if(cursor != null){
			value = DatabaseUtil.readString(cursor, tag);
		}
		return value;
	}
	
	public long readLong(String tag ,long value){
		if(cursor != null){
			value = DatabaseUtil.readLong(cursor, tag);
		}
		return value;
	}
	
	public float readFloat(String tag ,float value){
		if(cursor != null){
			value = DatabaseUtil.readFloat(cursor, tag);
		}
		return value;
	}
	
	public ContentValues getValues() {
		return this.values;
	}
	
	/**
	 * Copies every key and value from values into a new HashMap.
	 */
	public Map<String,Object> toMap() {
		Iterator<String> iterator = this.values.keySet().iterator();
		Map<String,Object> mapValue = new HashMap<String,Object>();
		while(iterator.hasNext()){
 		   String key = iterator.next();
 		   Object value = this.values.get(key);
		   mapValue.put(key, value);
		} 
		
	    return mapValue;
	}
	
}
