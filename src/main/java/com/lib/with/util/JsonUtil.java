/*
 * Converts between JSON text, org.json objects and the string maps or ContentValues rows used by
 * callers, in both directions. Static parse and wrap helpers work on their own; the reader,
 * writer, backup builder, array reader and array parser are inner classes, so the create*
 * factories lazily build one shared JsonUtil to own them. In the parse direction every value
 * passes through getString, so numbers, booleans and nested objects arrive as text; in the write
 * direction ContentValues entries keep their own Java types. Many helpers catch JSONException and
 * return an empty, partial or null result instead of throwing.
 */
package com.lib.with.util;

import android.content.ContentValues;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil{

	/**
	 * Shared enclosing instance for the inner classes; created on first use by any create* factory
	 * and never replaced afterwards.
	 */
	private static JsonUtil instance;
	
	/**
	 * Key written into every backup object by the BackupBuilder constructor, alongside the public
	 * card-name key.
	 */
	private static final String BACKUP_TIME_KEY = "backupTime";
	public static final String SDCARD_NAME_KEY = "sdcardName";

	private JsonArrayReader newArrayReader(String jsonString){
		return new JsonArrayReader(jsonString);
	}

	public static JsonArrayReader createArrayReader(String jsonString){
		if(instance == null){
			instance = new JsonUtil();
		}
		return instance.newArrayReader(jsonString);
	}

	private BackupBuilder newBackup(String backupTime, String sdcardName){
		return new BackupBuilder(backupTime, sdcardName);
	}

	public static BackupBuilder createBackup(String backupTime, String sdcardName){
		if(instance == null){
			instance = new JsonUtil();
		}
		return instance.newBackup(backupTime, sdcardName);
	}

	private JsonArrayParser newArrayParser(){
		return new JsonArrayParser();
	}

	public static JsonArrayParser createArrayParser(){
		if(instance == null){
			instance = new JsonUtil();
		}
		return instance.newArrayParser();
	}

	/**
	 * Copies every top-level key as a string: {"id":5,"tags":[1]} gives id="5" and tags="[1]".
	 * Invalid text is logged and yields an empty ContentValues, and a failure partway keeps the
	 * keys already copied.
	 */
	public static ContentValues parseContentValues(String jsonString){
		ContentValues values = new ContentValues();
		try{
			JSONObject json = new JSONObject(jsonString);
			Iterator<String> iterator = json.keys();
			while(iterator.hasNext()){
				String key = iterator.next();
				values.put(key, json.getString(key));
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return values;
	}

    /**
     * Instance counterpart of parseContentValues that lets JSONException propagate;
     * toContentValuesList relies on it.
     */
    private ContentValues toContentValues(JSONObject json)
            throws JSONException {
        ContentValues values = new ContentValues();
        Iterator<String> iterator = json.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            values.put(key, json.getString(key));
        }
        return values;
    }

	/**
	 * Like parseContentValues but into a HashMap, and it throws on invalid text instead of
	 * returning an empty result.
	 */
	public static HashMap<String, String> parseStringMap(String jsonString) throws JSONException{
		JSONObject json = new JSONObject(jsonString);
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> iterator = json.keys();
		while(iterator.hasNext()){
			String key = iterator.next();
			map.put(key, json.getString(key));
		}
		return map;
	}

	public static HashMap<String, String> toStringMap(JSONObject jo) throws JSONException{
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> iterator = jo.keys();
		while(iterator.hasNext()){
			String key = iterator.next();
			map.put(key, jo.getString(key));
		}
		return map;
	}

	/**
	 * Reads the object under objectName and flattens its values to strings; throws if the key is
	 * missing or holds a non-object. The toString round trip parses a fresh copy before the
	 * lookup.
	 */
	public static HashMap<String, String> getStringMap(JSONObject json, String objectName) throws JSONException{
		json = new JSONObject(json.toString());
		JSONObject obj = json.getJSONObject(objectName);
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> iterator = obj.keys();
		while(iterator.hasNext()){
			String key = iterator.next();
			map.put(key, obj.getString(key));
		}
		return map;
	}

	/**
	 * Same result as getStringMap with the arguments in the other order.
	 */
	public static HashMap<String, String> getNestedStringMap(String nestedName, JSONObject jo) throws JSONException{
		JSONObject jsonObject = jo.getJSONObject(nestedName);
		return toStringMap(jsonObject);
	}

	/**
	 * Turns the array under objectName into one string map per element, e.g.
	 * {"rows":[{"a":1},{"b":true}]} gives [{a=1},{b=true}] with string values; a non-object
	 * element throws.
	 */
	public static ArrayList<HashMap<String, String>> getMapArray(String objectName, JSONObject jo) throws JSONException{
		JSONArray array = jo.getJSONArray(objectName);
		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
		JSONObject localjo;
		HashMap<String, String> localMap;
		Iterator<String> iterator;
		for(int i = 0; i < array.length(); i++){
			localjo = array.getJSONObject(i);
			localMap = new HashMap<String, String>();
			iterator = localjo.keys();
			while(iterator.hasNext()){
				String key = iterator.next();
				localMap.put(key, localjo.getString(key));
			}
			arrayList.add(localMap);
		}
		return arrayList;
	}

	/**
	 * Parses jsonStr and then does the same work as getMapArray.
	 */
	public static ArrayList<HashMap<String, String>> parseMapArray(String jsonStr, String objectName) throws JSONException{
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
        JSONObject jo = new JSONObject(jsonStr);
        JSONArray in = jo.getJSONArray(objectName);
        JSONObject obj;
        HashMap<String, String> map;
        Iterator<String> iterator;
        for(int i = 0; i < in.length(); i++){
            obj = in.getJSONObject(i);
            map = new HashMap<String, String>();
            iterator = obj.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                map.put(key, obj.getString(key));
            }
            arrayList.add(map);
        }
        return arrayList;
    }

	/**
	 * Serialises obj and reparses it, so the result matches getMapArray on the same object.
	 */
	public static ArrayList<HashMap<String, String>> getMapArrayFromObject(JSONObject obj, String objectName) throws JSONException{
		return parseMapArray(obj.toString(), objectName);
	}

	/**
	 * Same as parseMapArray except each row is a ContentValues holding string values.
	 */
	public static ArrayList<ContentValues> parseContentValuesArray(String jsonStr, String objectName) throws JSONException{
        ArrayList<ContentValues> arrayList = new ArrayList<ContentValues>();
        JSONObject jo = new JSONObject(jsonStr);
        JSONArray in = jo.getJSONArray(objectName);
        JSONObject obj;
        ContentValues map;
        Iterator<String> iterator;
        for(int i = 0; i < in.length(); i++){
            obj = in.getJSONObject(i);
            map = new ContentValues();
            iterator = obj.keys();
            while(iterator.hasNext()){
                String key = iterator.next();
                map.put(key, obj.getString(key));
            }
            arrayList.add(map);
        }
        return arrayList;
    }

	public static ArrayList<ContentValues> getContentValuesArray(JSONObject obj, String objectName) throws JSONException{
		return parseContentValuesArray(obj.toString(), objectName);
	}
	
	private JsonWriter newJsonWriter(){
		return new JsonWriter();
	}
	
	public static JsonWriter createJsonWriter(){
		if(instance == null){
			instance = new JsonUtil();
		}
		return instance.newJsonWriter();
	}
	
	private JsonReader newJsonReader(String jsonString){
		return new JsonReader(jsonString);
	}

	public static JsonReader createJsonReader(String jsonString){
		if(instance == null){
			instance = new JsonUtil();
		}
		return instance.newJsonReader(jsonString);
	}

	/**
	 * Keeps each value's Java type, so an Integer stays a JSON number, unlike the parse helpers,
	 * which produce strings.
	 */
	private JSONObject contentValuesToJson(ContentValues values) throws JSONException {
		JSONObject jo = new JSONObject();
		for(Map.Entry<String, Object> entry : values.valueSet()){
			jo.put(entry.getKey(), entry.getValue());
		}
		return jo;
	}

	/**
	 * Inverse of getMapArray: ("rows", [{a=1}]) gives {"rows":[{"a":"1"}]}, with array order
	 * following the list order.
	 */
	public static JSONObject wrapMapList(String arrName, ArrayList<HashMap<String, String>> list) throws JSONException{
		JSONArray arr = new JSONArray();
		JSONObject obj;
		for(int i = 0; i < list.size(); i++){
			obj = new JSONObject();
			for(Map.Entry<String, String> entry : list.get(i).entrySet()){
				obj.put(entry.getKey(), entry.getValue());
			}
			arr.put(i, obj);
		}
		JSONObject container = new JSONObject();
		container.put(arrName, arr);
		return container;
	}
    
    /**
     * Builds {name1:{...}, name2:{...}, arrName:[...]}; if two of the names are equal, the later
     * put overwrites the earlier value.
     */
    public static JSONObject buildCombinedJson(String name1, HashMap<String, String> map1, String name2, HashMap<String, String> map2, String arrName, ArrayList<HashMap<String, String>> list) throws JSONException{
    	JSONObject jo = new JSONObject();
    	jo.put(name1, toJsonObject(map1));
    	jo.put(name2, toJsonObject(map2));
    	JSONArray arr = new JSONArray();
    	JSONObject obj;
    	for(int i = 0; i < list.size(); i++){
			obj = new JSONObject();
			for(Map.Entry<String, String> entry : list.get(i).entrySet()){
				obj.put(entry.getKey(), entry.getValue());
			}
			arr.put(i, obj);
		}
		jo.put(arrName, arr);
		return jo;
    }
	
	public static JSONObject toJsonObject(HashMap<String, String> map) throws JSONException{
		JSONObject jo = new JSONObject();
		for(Map.Entry<String, String> entry : map.entrySet()){
			jo.put(entry.getKey(), entry.getValue());
		}
		return jo;
	}
	
	private JSONArray toJsonArray(ArrayList<ContentValues> list) throws JSONException{
		JSONArray arr = new JSONArray();
		for(int i = 0; i < list.size(); i++){
			arr.put(i, contentValuesToJson(list.get(i)));
		}
		return arr;
	}

	/**
	 * Like wrapMapList but for ContentValues rows, keeping each value's type.
	 */
	public static JSONObject wrapContentValuesList(String name, ArrayList<ContentValues> list) throws JSONException{
		JSONArray arr = new JSONArray();
		JSONObject obj;
		for(int i = 0; i < list.size(); i++){
			obj = new JSONObject();
			for(Map.Entry<String, Object> entry : list.get(i).valueSet()){
				obj.put(entry.getKey(), entry.getValue());
			}
			arr.put(i, obj);
		}
		JSONObject container = new JSONObject();
		container.put(name, arr);
		return container;
	}
	
	/**
	 * Key order in the output follows the HashMap's iteration, not the order entries were added.
	 */
	public static String toJsonString(HashMap<String, String> map) throws JSONException{
		JSONObject jo = new JSONObject();
		for(Map.Entry<String, String> entry : map.entrySet()){
			jo.put(entry.getKey(), entry.getValue());
		}
		return jo.toString();
	}
	
	private ArrayList<ContentValues> toContentValuesList(JSONArray jsonArr) throws JSONException{
		ArrayList<ContentValues> list = new ArrayList<ContentValues>();
		for(int i = 0; i < jsonArr.length(); i++){
			list.add(toContentValues(jsonArr.getJSONObject(i)));
		}
		return list;
	}

/**
 * Instance method, reachable only through a JsonUtil; a null json starts a new object, and an
 * existing key with the same name is replaced.
 */
public JSONObject putContentValuesList(JSONObject json, String name, ArrayList<ContentValues> list) throws JSONException{
	JSONArray arr = toJsonArray(list);
	if(json == null){
		json = new JSONObject();
	}
	json.put(name, arr);
	return json;
}

	/**
	 * Holds whichever of object or array the text parsed as. Object text suits toContentValues,
	 * getEntries and the select methods; array text suits getRows and getRowList.
	 */
	public class JsonReader{

		private JSONObject object;
		private JSONArray array;
		private String text;

		/**
		 * Both parses are attempted and their failures are silent, so the field that did not parse
		 * stays null, and invalid text leaves both null.
		 */
		public JsonReader(String jsonString){
			try{
				object = new JSONObject(jsonString);
			}catch(Exception e){

			}
			try{
				array = new JSONArray(jsonString);
			}catch(Exception e){

			}
		}

		public ContentValues toContentValues(){
			ContentValues values = new ContentValues();
			try{
				Iterator<String> iterator = object.keys();
				while(iterator.hasNext()){
					String key = iterator.next();
					values.put(key, object.getString(key));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			return values;
		}

		/**
		 * Each element is serialised and reparsed through parseContentValues, so every value ends
		 * up a string; an element that is not an object stops the loop and the rows read so far
		 * are returned.
		 */
		public ArrayList<ContentValues> getRows(){
			ContentValues values;
			ArrayList<ContentValues> list = new ArrayList<ContentValues>();
			try{
				for(int i = 0; i < array.length(); i++){
					values = parseContentValues(array.getJSONObject(i).toString());
					list.add(values);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			return list;
		}

        /**
         * Produces the same list as getRows.
         */
        public ArrayList<ContentValues> getRowList(){
            ContentValues values;
            ArrayList<ContentValues> list = new ArrayList<ContentValues>();
            try {
                for (int i = 0; i < array.length(); i++) {
                    values = parseContentValues(array.getJSONObject(i).toString());
                    list.add(values);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    return list;
}

	/**
	 * One StringPair per top-level key, values stringified by getString, in the object's key
	 * order.
	 */
	public ArrayList<PairFactory.StringPair> getEntries(){
		ArrayList<PairFactory.StringPair> list = new ArrayList<PairFactory.StringPair>();
		String key, value;

		try{
			Iterator<String> iterator = object.keys();

			while(iterator.hasNext()){
				key = iterator.next();
				value = object.getString(key);
				list.add(new PairFactory.StringPair(key, value));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

		/**
		 * Moves the reader down into the child object at key and returns its text; if the key is
		 * missing or not an object, the exception is logged and the current object's text is
		 * returned unchanged.
		 */
		public String selectObject(String key){
			try{
				object = (JSONObject) object.get(key);
			}catch(Exception e){
				Log.d("mcu", "json parsing not object");
			}
			return object.toString();
		}

		/**
		 * Changes this reader in place and returns it for chaining; each failed step only logs and
		 * leaves that field as it was.
		 */
		public JsonReader selectChild(String key){
			try{
				object = (JSONObject) object.get(key);
				}catch(Exception e){
				Log.d("mcu", "json parsing not object");
			}
			try{
				array = (JSONArray) object.get(key);
			}catch(Exception e){
				Log.d("mcu", "json parsing not array");
			}
			return this;
		}

	}
	
	public class JsonWriter{

		public JsonWriter(){

		}

		/**
		 * Null or empty text, as judged by StringUtils.hasText, starts a new array, and unparsable
		 * text returns null. Example: [{"a":1}] plus {b=2} gives [{"a":1},{"b":2}].
		 */
		public String appendValues(String jsonStr, ContentValues values){
			JSONArray array;
			try{
				if(StringUtils.hasText(jsonStr)){
					array = new JSONArray(jsonStr);
				}else{
					array = new JSONArray();
				}
			}catch(JSONException e){
				return null;
			}
			JSONObject obj = toJsonObject(values);
			array.put(obj);
			return array.toString();
		}

		public String toJsonString(ArrayList<ContentValues> list){
			JSONArray array = new JSONArray();
			JSONObject obj;
			for(int i = 0; i < list.size(); i++){
				obj = toJsonObject(list.get(i));
				array.put(obj);
			}
			return array.toString();
		}

		/**
		 * Returns null if any put fails, rather than a partial object.
		 */
		public JSONObject toJsonObject(ContentValues values){
			JSONObject obj = new JSONObject();
			Set<Map.Entry<String, Object>> set = values.valueSet();
			Iterator<Map.Entry<String, Object>> iterator = set.iterator();
			Map.Entry<String, Object> entry;
			try{
				while(iterator.hasNext()){
					entry = iterator.next();
					obj.put(entry.getKey(), entry.getValue());
				}
			}catch(JSONException e){
				return null;
			}
			return obj;
		}
	}
	
	/**
	 * Accumulates one JSON object; the constructor seeds it with the backup time and card name,
	 * and each put returns this so calls chain before toJsonString.
	 */
	public class BackupBuilder{
		
		JSONObject json;
		
		public BackupBuilder(String backupTime, String sdName){
			json = new JSONObject();
			putString(BACKUP_TIME_KEY, backupTime);
			putString(SDCARD_NAME_KEY, sdName);
		}
		
		public BackupBuilder putString(String key, String value){
			try{
				json.put(key, value);
			}catch(Exception e){
				e.printStackTrace();
			}
			return this;
		}
		
		public BackupBuilder putList(String name, ArrayList<ContentValues> list){
			try{
				json.put(name, toJsonArray(list));
			}catch(Exception e){
				e.printStackTrace();
			}
			return this;
		}
		
		/**
		 * Serialising large lists can exhaust memory; the error is caught, a collection is
		 * requested, and null is returned.
		 */
		public String toJsonString(){
			try{
				return json.toString();
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
			}
			return null;
		}
	}
	
	/**
	 * json stays null when the text is not an object; getValuesList then catches the resulting
	 * exception and returns null.
	 */
	public class JsonArrayReader{
		
		JSONObject json;
		
		public JsonArrayReader(String jsonString){
			try{
				json = new JSONObject(jsonString);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns null when the array is missing, an element is not an object or the source failed
		 * to parse; otherwise one string-valued ContentValues per element.
		 */
		public ArrayList<ContentValues> getValuesList(String arrayName){
			try{
				return toContentValuesList(json.getJSONArray(arrayName));
			}catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}
	}
	
	public class JsonArrayParser{
		
		/**
		 * Parses bare JSON array text into rows; on an error it logs and returns the rows built so
		 * far, possibly none.
		 */
		public ArrayList<ContentValues> parseContentValuesList(String jsonArr){
			ArrayList<ContentValues> list = new ArrayList<ContentValues>();
			try{
				JSONArray array = new JSONArray(jsonArr);
				for(int i = 0; i < array.length(); i++){
					list.add(parseContentValues(array.getJSONObject(i).toString()));
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			return list;
		}
	}
}
