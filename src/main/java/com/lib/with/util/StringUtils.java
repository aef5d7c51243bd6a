package com.lib.with.util;

public class StringUtils {
    private StringUtils(){}

    public static boolean isEmpty(String text){
        return text == null || text.length() == 0;
    }
    public static boolean isNotEmpty(String text){
        return !isEmpty(text);
    }
    public static boolean notEmpty(String text){
        return !isEmpty(text);
    }
    public static boolean hasText(String text){
        return text != null && text.trim().length() > 0;
    }
    public static boolean hasContent(String text){
        return hasText(text);
    }
    public static boolean isValid(String text){
        return hasText(text);
    }
}
