package com.lib.with.util;

import android.content.ContentValues;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
    contentvalues factory
    
    <p><strong>항목</strong></p>
    <li> ｛ContentValuesBuilder｝ - 빌더 클래스
    <li> ｛getBuilder(map)｝ = 빌더를 구하기 위한 액세스 메소드
    <li> ｛toContentValues()｝ = 해당 콘텐트밸류를 구하는 메소드
    
*/
public class ContentValuesFactory {
    private static ContentValuesFactory instance;
    private ContentValuesFactory() {}
    private ContentValuesBuilder newBuilder(Map<String, Object> values) {
        return new ContentValuesBuilder(values);
    }
    /**
        contentvalues builder
        <br> - 지정된 키와 값에 대한 콘텐트밸류를 작성하는 빌더
    */
    public class ContentValuesBuilder {
        /**
         * The builder keeps the caller's map itself, so changes made to the map before
         * toContentValues still show up.
         */
        private Map<String, Object> values;
        private ContentValuesBuilder(Map<String, Object> values) {
            this.values = values;
        }
        public ContentValues toContentValues() {
            ContentValues v = new ContentValues();
            Set<Map.Entry<String, Object>> set = values.entrySet();
            for (Entry<String, Object> e : set) {
                // Every value is stored as its toString text, so numbers arrive as strings. A null
                // value throws NullPointerException.
                v.put(e.getKey(), e.getValue().toString());
            }
            return v;
        }
    }
    public static ContentValuesBuilder getBuilder(Map<String, Object> values) {
        if (instance == null) {
            instance = new ContentValuesFactory();
        }
        return instance.newBuilder(values);
    }
}
