/*
 * Parses a dictionary XML response held in a string into a DictionaryResult of words and their
 * senses. getParser builds a DictionaryParser that positions an XmlPullParser on the first tag.
 * parseChannel expects that tag to be channel and records total, calling parseItem for each item,
 * which in turn calls parseSense for each sense and skips other elements. With filterByWord set,
 * only items whose cleaned word equals the query are kept, and only noun senses or phrase senses
 * are added, up to a limit counted across the whole parse. Call parseChannel once, check it for
 * null, then read getResult.
 */
package com.lib.with.util;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
    dictionary parser factory
    
    <p><strong>항목</strong></p>
    <li> ｛DictionaryParser｝ - 커스텀 XML 구문분석기 클래스
    <li> ｛getParser()｝ = 커스텀 XML 구문분석기를 구하는 메소드
    <li> ｛parseChannel()｝ = [channel] 요소를 구문분석하는 메소드
    <li> ｛close()｝ = 커스텀 XML 구문분석기를 닫는 메소드
    
*/
public class DictionaryParserFactory {
    private static DictionaryParserFactory instance;
    private DictionaryParserFactory() {
    }
    private DictionaryParser newParser(String query, String xmlSource, int limit) {
        return new DictionaryParser(query, xmlSource, limit);
    }
    /**
        dictionary parser
        <br> - 커스텀 XML 구문분석기 클래스
    */
    public class DictionaryParser {
        /**
         * Set true in the constructor; it selects the matching and sense-filtering branches below.
         */
        private boolean filterByWord;
        /**
         * itemCount counts senses accepted across all items, not items. It is never reset, so
         * limit caps the total over the whole channel.
         */
        private int itemCount, limit;
        private String word;
        private XmlPullParser xmlParser;
        private DictionaryResult result;
        private DictionaryParser(String query, String xmlSource, int limit) {
            this.filterByWord = true;
            this.word = query;
            this.limit = limit;
            this.xmlParser = Xml.newPullParser();
            this.result = new DictionaryResult();
            result.setQuery(query);
            try {
                xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // The string is fed as UTF-8 bytes, and nextTag moves to the root start tag that
                // parseChannel requires. Failures are only printed, leaving parseChannel to fail
                // on its require call.
                xmlParser.setInput(new ByteArrayInputStream(xmlSource.getBytes("UTF-8")), null);
                xmlParser.nextTag();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        private DictionaryWord parseItem() {
            DictionaryWord dictWord = null;
            try {
                xmlParser.require(XmlPullParser.START_TAG, null, "item");
                boolean takePhrase = false;
                // Consumes events up to the item's end tag. Nested elements are fully consumed by
                // readText, parseSense or skip, so the first END_TAG seen is the item's own.
                while (xmlParser.next() != XmlPullParser.END_TAG) {
                    if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String element = xmlParser.getName();
                    if (element.equals("word")) {
                        String value = XmlReaderFactory.create(xmlParser).readText("word");
                        if (filterByWord) {
                            // Hyphens are removed first; a caret or space marks the entry as a
                            // phrase. Both are then removed before comparing, so a word a^b-c
                            // matches the query abc and sets takePhrase.
                            String word = value.replace("-", "");
                            if (word.contains("^") || word.contains(" ")) {
                                takePhrase = true;
                            }
                            String text = word.replace("^","").replace(" ","");
                            if (text.equals(this.word)) {
                                dictWord = new DictionaryWord(text);
                            }
                            else {
                                break;  // 일치하는 단어가 없으면 파스를 더이상 진행하지 않는다.
                            }
                        }
                        else {
                            dictWord = new DictionaryWord(value);
                        }
                    }
                    else if (element.equals("sense")) {
                        // Senses are added to dictWord, so a word element must come before any
                        // sense in the item. Otherwise the resulting exception is printed and the
                        // item yields whatever was built so far.
                        DictionarySense sense = this.parseSense();
                        if (filterByWord) {
                            // Noun senses are always kept. A type of 2 or less becomes 0, while
                            // higher codes such as 8 or 5 stay unchanged.
                            if (isNounSense(sense.getPos()) == true) {
                                sense.setType(sense.getType() > 2 ? sense.getType() : 0);
                                dictWord.getSenses().add(sense);
                                itemCount ++;
                                // Reaching the limit ends only this item's loop; later items still
                                // read their word but accept no more senses under the filter,
                                // since itemCount stays at or above limit.
                                if (itemCount >= limit)  break;
                            }
                            else if (takePhrase == true) {
                                sense.setType(sense.getType() == 8 ?  2 : sense.getType());
                                dictWord.getSenses().add(sense);
                                itemCount ++;
                                if (itemCount >= limit)  break;
                            }
                        }
                        else {
                            dictWord.getSenses().add(sense);
                        }
                    }
                    else {
                        XmlReaderFactory.create(xmlParser).skip();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return dictWord;
        }
        /**
         * Reads definition, pos and type from one sense element. Missing children leave the
         * definition and pos as empty strings and the type as 0, which keeps isNounSense from
         * getting null.
         */
        private DictionarySense parseSense() {
            String definition = "", pos = "";
            int type = 0;
            try {
                xmlParser.require(XmlPullParser.START_TAG, null, "sense");
                while (xmlParser.next() != XmlPullParser.END_TAG) {
                    if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String element = xmlParser.getName();
                    if (element.equals("definition")) {
                        definition = XmlReaderFactory.create(xmlParser).readText("definition");
                    }
                    else if (element.equals("pos")) {
                        pos = XmlReaderFactory.create(xmlParser).readText("pos");
                    }
                    else if (element.equals("type")) {
                        String typeValue = XmlReaderFactory.create(xmlParser).readText("type");
                        if (StringUtil.of(typeValue).isSameAs("일반어")) {
                            type = 8;
                        }
                        else if (StringUtil.of(typeValue).isSameAs("방언") || StringUtil.of(typeValue).isSameAs("지역어")) {
                            type = 5;
                        }
                        else if (StringUtil.of(typeValue).isSameAs("북한어")) {
                            type = 4;
                        }
                        else if (StringUtil.of(typeValue).isSameAs("옛말")) {
                            type = 3;
                        }
                        else {
                            // Any type text not matched above gets code 6.
                            type = 6;
                        }
                    }
                    else {
                        XmlReaderFactory.create(xmlParser).skip();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return new DictionarySense(definition, pos, type);
        }
        
        /**
         * Only these three exact part-of-speech strings count as nouns.
         */
        private boolean isNounSense(String pos) {
            return pos.equals("명사") || pos.equals("명·부") || pos.equals("감·명");
        }
        /**
            지금의 구문분석기를 닫는다.
        */
        public void close() {
            // Only drops the parser reference; any later parseChannel call fails on the null
            // parser and returns null.
            this.xmlParser = null;
        }
        /**
            지정된 채널요소에 대한 구문분석을 수행한다.
            @return DictionaryParser, 실패하면 null
        */
        public DictionaryParser parseChannel() {
            // Requires the current tag to be channel. Any exception, such as a wrong root or a
            // non-numeric total, is printed and yields null instead of a partial result.
            try {
                xmlParser.require(XmlPullParser.START_TAG, null, "channel");
                while (xmlParser.next() != XmlPullParser.END_TAG) {
                    if (xmlParser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String element = xmlParser.getName();
                    if (element.equals("total")) {
                        String totalValue = XmlReaderFactory.create(xmlParser).readText("total");
                        int n = Integer.parseInt(totalValue);
                        result.setTotal(n);
                        // A total of 0 stops reading the channel, so the result carries the query
                        // and a total of 0 with no items.
                        if (filterByWord && n == 0) {
                            break;
                        }
                    }
                    else if (element.equals("item")) {
                        DictionaryWord item = parseItem();
                        if (filterByWord) {
                            // parseItem returns null for a non-matching word, so only matches
                            // reach the list under the filter.
                            if (item != null) {
                                result.getItems().add(item);
                            }
                        }
                        else {
                            result.getItems().add(item);
                        }
                    }
                    else {
                        XmlReaderFactory.create(xmlParser).skip();
                    }
                    
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            // Returns this so that getResult can be chained after a null check.
            return this;
        }
        /**
            파싱된 결과 객체를 구한다.
            @return DictionaryResult
        */
        public DictionaryResult getResult() {
            return result;
        }
    }
    /**
        dictionary result
        <br> - 사전 검색 결과 객체 클래스
    */
    public static class DictionaryResult {
        private String query;
        private int total;
        private ArrayList<DictionaryWord> items;
        public DictionaryResult() {
            this.items = new ArrayList<DictionaryWord>();
        }
        /**
         * Returns the live list, which parseChannel fills in place.
         */
        public ArrayList<DictionaryWord> getItems() {
            return items;
        }
        public int getTotal() {
            return total;
        }
        public String getQuery() {
            return query;
        }
        public void setItems(ArrayList<DictionaryWord> items) {
            this.items = items;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public void setQuery(String query) {
            this.query = query;
        }
    }
    /**
        dictionary word
        <br> - 단어를 표현하는 객체 클래스
    */
    public static class DictionaryWord {
        private String word;
        private ArrayList<DictionarySense> senses;
        public DictionaryWord(String word) {
            this.word = word;
            this.senses = new ArrayList<DictionarySense>();
        }
        public ArrayList<DictionarySense> getSenses() {
            return senses;
        }
        public String getWord() {
            return word;
        }
        public void setSenses(ArrayList<DictionarySense> senses) {
            this.senses = senses;
        }
        public void setWord(String word) {
            this.word = word;
        }
    }
    /**
        dictionary sense
        <br> - 단어의 한 의미를 표현하는 객체 클래스
    */
    public static class DictionarySense {
        private int type;   //일반어 = 8, 기타 = 6, 방언·지역어 = 5, 북한어 = 4, 옛말 = 3, 구의 일반어 = 2, 명사 = 0
        private String pos, definition;
        public DictionarySense(String definition, String pos, int type) {
            this.definition = definition;
            this.pos = pos;
            this.type = type;
        }
        public String getPos() {
            return pos;
        }
        public String getDefinition() {
            return definition;
        }
        public int getType() {
            return type;
        }
        public void setPos(String pos) {
            this.pos = pos;
        }
        public void setDefinition(String definition) {
            this.definition = definition;
        }
        public void setType(int type) {
            this.type = type;
        }
    }
    /**
        dictionary parser 를 구한다.
        @return DictionaryParser
    */
    public static synchronized DictionaryParser getParser(String query, String xmlSource, int limit) {
        // The method is synchronized, so the lazy singleton is created once even with concurrent
        // callers. Each call still gets its own parser.
        if (instance == null) {
            instance = new DictionaryParserFactory();
        }
        return instance.newParser(query, xmlSource, limit);
    }
}
