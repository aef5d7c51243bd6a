/*
 * Wraps one string and cuts out or removes pieces marked by start and end strings. Most methods
 * return an empty string when the text is null, when the start marker is absent, or when a bad
 * substring range throws, which is caught and printed. extractAll and getAllSections rewrite the
 * stored text as they work, and clear sets it to null. Later calls on the same cutter therefore
 * see the shortened or missing text. Each getCutter call returns a new cutter, and the shared
 * factory object serves only as the enclosing instance.
 */
package com.lib.with.util;

import java.util.ArrayList;

public class TextCutterFactory{
    private static TextCutterFactory instance;
    private TextCutterFactory(){}

    private TextCutter createCutter(String text){ return new TextCutter(text); }
    /**입력받은 텍스트에서 필요한 부분 자르거나 제거하는 메서드를 제공해 주는 서브 클래스를 반환
     * */
    public static TextCutter getCutter(String text){
        if(instance == null) instance = new TextCutterFactory();
        return instance.createCutter(text);
    }

    public class TextCutter{
        private String text;
        private TextCutter(String text){ this.text = text; }

        /**
         * After this, the extraction methods return "" or an empty list.
         */
        public void clear(){ text = null; }
        /**
         * startPosition 과 endPosition 사이의 부분을 제거한 텍스트를 반환한다.
         * 원본 text 는 변경하지 않는다.
         * */
        public String removeBetween(String startPosition, String endPosition){
            // The span runs from the first startPosition to one character past the last
            // endPosition start. If nothing matches, it is "", and replace("", "") returns the
            // text unchanged.
            String matched = this.getBetweenOffset(startPosition, endPosition, 0);

            // replace removes every occurrence of the span, not only the first one.
            return text.replace(matched, "");
        }
        public String getBetween(String startPosition, String endPosition){
            return getBetweenOffset(startPosition, endPosition, 0);
        }
        public String getBetweenOffset(String startPosition, String endPosition, int offset){
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startPosition);
                if(i == -1) return "";
                int a = -1;

                if(i >= 0) a = text.lastIndexOf(endPosition);

                // With text "a[bc]d", "[" and "]": i=1, a=4, offset 0 gives substring(1,5) =
                // "[bc]", and offset 1 gives "[bc". A longer end marker keeps only its first
                // character. If the last end marker comes before the start marker, substring
                // throws and "" is returned.
                if(i != -1 && a != -1) result = text.substring(i, a + 1 - offset ); // 끝에도 정한 부분 오려서 + 1
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }

        public String getInnerBetween(String startPosition, String endPosition) {
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startPosition);
                if(i == -1) return "";
                int a = -1;

                if(i >= 0) a = text.lastIndexOf(endPosition);

                // Both markers are excluded, and the last end marker is used: "a[bc]d" gives "bc".
                if(i != -1 && a != -1) result = text.substring(i + startPosition.length(), a );
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }
        public String getBetweenFirst(String startPosition, String endPosition) {
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startPosition);
                if(i == -1) return "";
                int a = -1;

                // The end marker is searched for only after the start marker. For "x<a>y<b>": i=1,
                // a=1+1+1=3, so the result is "a". If there is no end marker, indexOf gives -1,
                // substring(begin, begin-1) throws, and "" is returned.
                if(i >= 0) a = startPosition.length() + i + text.substring(i + startPosition.length()).indexOf(endPosition);

                if(i != -1 && a != -1) result = text.substring(i + startPosition.length(), a );
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }
        public String getAfter(String startPosition){
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startPosition);
                if(i == -1) return "";

                // Returns everything after the first start marker; an empty marker returns the
                // whole text.
                result = text.substring(i + startPosition.length());
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }

        /** position 으로 구분된 조각들을 앞에서부터 차례로 추출한다.
         * 추출하는 동안 text 는 앞부분이 잘려 나간다.
         * */
        public ArrayList<String> extractAll(String position){
            // For ",a,b,c" with ",": "a" is added and the text becomes ",b,c"; "b" is added and
            // the text becomes ",c"; then, with no further marker, "c" is added and the loop
            // stops. Text before the first marker is dropped. With no marker at all, the list is
            // empty and the text is unchanged.
            ArrayList<String> result = new ArrayList<>();
            if(text == null) return result;
            int i = 0, a = -1;

            try {
                while (true) {
                    i = text.indexOf(position);

                    if(i >= 0){
                        // The index is first found relative to the rest of the text after the
                        // marker, then rebuilt below as an absolute index.
                        a = text.substring(i + position.length()).indexOf(position);
                        if(a != -1){
                            a = position.length() + i + text.substring(i + position.length()).indexOf(position);
                        }
                    }

                    if(i != -1 && a != -1){
                        result.add(text.substring(i + position.length(), a));
                        // The stored text is cut to start at the next marker and stays shortened
                        // after the call.
                        text = text.substring(a);
                    } else if(i != -1 && a == -1){
                        result.add(text.substring(i + position.length()));
                    }

                    if(i == -1 || a == -1) break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Removes the first startP through the first endP after it, including both markers:
         * "ab[x]cd" gives "abcd". If either marker is missing, it returns "" rather than the text;
         * the stored text is not changed.
         */
        public String removeSection(String startP, String endP){
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startP);
                if(i == -1) return "";
                int a = -1;

                int found = text.substring(i + startP.length()).indexOf(endP);
                if(i >= 0 && found != -1) a = startP.length() + i + found;


                if(i != -1 && a != -1) {
                    String startText = text.substring(0, i);
                    String endText = text.substring(a + endP.length());
                    result = startText + endText;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }
        /**
         * Gives the same result as getAfter.
         */
        public String getRemainder(String startPosition){
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startPosition);
                if(i == -1) return "";

                if(i != -1) result = text.substring(i + startPosition.length());
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }
        public String getBetweenWithin(String startPosition, int length, String position1, String position2) {
            if(text == null) return "";
            String result = "";

            try {
                String source = "";
                int y = text.indexOf(startPosition);

                if(y == -1) return "";
                source = text.substring(y);
                // Searches only within length characters from the start marker, or the whole rest
                // of the text when length is 0 or less. A window running past the end throws, and
                // "" is returned.
                if(length > 0) source = text.substring(y, y + length);
                int i = source.indexOf(position1);

                int a = -1;
                if(i >= 0) {
                    // If position2 is missing from the window, a becomes i + position1.length() -
                    // 1, so substring throws and the result is "".
                    a = position1.length() + i + source.substring(i + position1.length()).indexOf(position2);
                }

                if(i != -1 && a != -1) result = source.substring(i + position1.length(), a );
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }

        public ArrayList<String> splitBy(String... separators) {
            // 끝에서 부터 포지션의 시작을 찾는다.
            // 해당 위치 부터 끝까지 그 내용을 복제하고 임시 텍스트는 그 앞부분으로 자른다.

            ArrayList<String> positions = new ArrayList<>();
            ArrayList<String> result = new ArrayList<>();

            for (String sp:separators) {
                positions.add(sp);
            }
            String tmpText = text;
            int pIndex = 0;
            // Works from the last separator to the first. Each one takes text from its first
            // occurrence in the remaining prefix up to that prefix's end. For "k1=a;k2=b" with
            // "k1=" and "k2=", the pieces are "k2=b", then "k1=a;".
            for (int i = positions.size() - 1; i >= 0; i --) {
                pIndex = tmpText.indexOf(positions.get(i));
                if(pIndex >= 0){
                    result.add(tmpText.substring(pIndex));
                    tmpText = tmpText.substring(0, pIndex);
                } else {
                    // A missing separator still fills its slot with "", so the result always has
                    // one entry per separator.
                    result.add("");
                }
            }

            ArrayList<String> realResult = new ArrayList<>();
            for (int i = 0; i < result.size(); i ++){
                // Reverses the collected pieces so they come back in separator order; text before
                // the first found separator is dropped.
                realResult.add(result.get(result.size() - i - 1));
            }

            return realResult;
        }
        public String getText(){
            return text;
        }

        /**
         * startP 부터 endP 의 첫 글자까지 문장을 뽑아낸다.
         * endP 가 없으면 startP 만 반환한다.
         * */
        public String getSection(String startP, String endP){
            if(text == null) return "";
            String result = "";

            try {
                int i = text.indexOf(startP);
                if(i == -1) return "";
                int a = -1;

                // For "a<b>c" with "<" and ">": i=1, a=1+1+1+1=4, giving "<b>". A missing endP
                // makes indexOf -1, so a = i + startP.length() and only startP is returned.
                if(i >= 0) a = text.substring(i + startP.length()).indexOf(endP) + i + startP.length() + 1;


                if(i != -1 && a != -1) result = text.substring(i, a );
            }catch (Exception e){
                e.printStackTrace();
            }

            return result;
        }

        /**
         * startP , endP 까지 를 포함한 문장들을 추출하고 text 문장에서 추출한 데이터는 제거한다.
         * */
        public ArrayList<String> getAllSections(String startP, String endP){
            ArrayList<String> result = new ArrayList<>();
            while (true) {
                String matched = getSection(startP, endP);
                // Stops when getSection gives nothing StringUtils.hasText accepts; a null text
                // returns an empty list at once.
                if(!StringUtils.hasText(matched)) return result;
                result.add(matched);
                // Every occurrence of the match is removed from the stored text, so the text
                // shrinks permanently and the loop ends once no start marker remains.
                text = text.replace(matched, "");
            }
        }
        public boolean contains(String text){
            // A null stored text never contains anything.
            if(this.text != null && this.text.contains(text)) return true;
            return false;
        }
        public boolean startWith(String text){
            // An empty or null stored text, or one shorter than the prefix, cannot start with it,
            // so the method returns false before comparing.
            if(
                    !StringUtils.hasText(this.text)
                    || this.text.length() < text.length()
            ) return false;
            String data = (String) this.text.subSequence(0, text.length());
            if(data.equals(text)) return true;

            return false;
        }
    }
}
