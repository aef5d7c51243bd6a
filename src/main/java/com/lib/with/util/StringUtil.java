package com.lib.with.util;

import java.util.ArrayList;

public class StringUtil {
    private StringUtil(){}

    public static boolean isEqual(String a, String b){
        return a == null ? b == null : a.equals(b);
    }
    public static boolean equal(String a, String b){
        return isEqual(a, b);
    }
    public static boolean equalNullable(String a, String b){
        return isEqual(a, b);
    }
    public static boolean isSame(String a, String b){
        return isEqual(a, b);
    }
    public static boolean matches(String a, String b){
        return isEqual(a, b);
    }
    public static boolean contains(String text, String part){
        return text != null && part != null && text.contains(part);
    }
    public static boolean occursIn(String part, String text){
        return contains(text, part);
    }
    public static boolean startsWith(String text, String prefix){
        return text != null && prefix != null && text.startsWith(prefix);
    }
    public static boolean hasText(String text){
        return StringUtils.hasText(text);
    }
    public static boolean listContains(ArrayList<String> list, String item){
        return list != null && list.contains(item);
    }
    public static boolean containsString(ArrayList<String> list, String item){
        return listContains(list, item);
    }
    public static boolean sameWords(ArrayList<String> a, ArrayList<String> b){
        return a == null ? b == null : b != null && a.size() == b.size() && a.containsAll(b) && b.containsAll(a);
    }

    public static Text of(String text){
        return new Text(text);
    }
    public static Text wrap(String text){
        return new Text(text);
    }
    public static Text matcher(String text){
        return new Text(text);
    }

    public static class Text {
        private final String text;

        private Text(String text){
            this.text = text;
        }
        public boolean isEqual(String other){
            return StringUtil.isEqual(this.text, other);
        }
        public boolean isEqualTo(String other){
            return isEqual(other);
        }
        public boolean isSameAs(String other){
            return isEqual(other);
        }
        public boolean sameAs(String other){
            return isEqual(other);
        }
        public boolean matches(String other){
            return isEqual(other);
        }
        public boolean contains(String part){
            return StringUtil.contains(this.text, part);
        }
    }
}
