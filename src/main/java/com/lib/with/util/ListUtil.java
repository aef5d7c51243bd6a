package com.lib.with.util;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

public class ListUtil {
    private ListUtil(){}

    public static StringList from(String text){
        return new StringList(text, null);
    }
    public static StringList from(ArrayList<String> items){
        return new StringList(null, items);
    }
    public static StringList of(String text){
        return from(text);
    }
    public static StringList of(ArrayList<String> items){
        return from(items);
    }
    public static StringList wrap(String text){
        return from(text);
    }
    public static StringList wrap(ArrayList<String> items){
        return from(items);
    }
    public static StringList ofText(String text){
        return from(text);
    }
    public static StringList splitter(String text){
        return from(text);
    }
    public static StringList listOf(String[] items){
        return from(new ArrayList<>(Arrays.asList(items)));
    }

    public static class StringList {
        private final String text;
        private final ArrayList<String> items;

        private StringList(String text, ArrayList<String> items){
            this.text = text;
            this.items = items;
        }
        public ArrayList<String> split(String separator){
            return StringSplitter.of(separator, text).toList();
        }
        public String[] toArray(){
            return items.toArray(new String[0]);
        }
        public ArrayList<String> toList(){
            return items;
        }
        public String toText(){
            return text;
        }
        public String asText(){
            return text;
        }
        public boolean matches(String other){
            return StringUtil.isEqual(text, other);
        }
        public String dropLast(int count){
            return text.substring(0, Math.max(0, text.length() - count));
        }
        public String hash(){
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
                return sb.toString();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
