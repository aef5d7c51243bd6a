/*
 * Parses a dictionary search result page given as HTML into noun entries, each with a meaning and
 * synonyms, and notes whether the page had results. DictPage does all parsing in its constructor:
 * parseTitle reads the query, checkEmptyResult looks for the no-results phrase, and only then does
 * parseEntries walk the entry section and hand each matching fragment to parseEntry. DictSearch
 * builds a URL from encoded terms and keeps every page it creates. getInstance lazily makes one
 * outer factory and returns a fresh DictSearch on each call.
 */
package com.lib.with.ctil;

import android.text.Html;

import com.lib.with.ctil.FetcherFactory.UrlList;
import com.lib.with.util.StringUtils;
import com.lib.with.util.TextCutterFactory;
import com.lib.with.util.TextCutterFactory.TextCutter;

import java.util.ArrayList;

public class DictionaryFactory {

    /**
     * Holds one headword, its meaning text and a growable synonym list. getSynonyms returns the
     * live list, so changes a caller makes to it change the entry.
     */
    public static class DictEntry {
        private String word, meaning;
        private ArrayList<String> synonyms;
        public String getWord() {
            return word;
        }
        public String getMeaning() {
            return meaning;
        }
        public ArrayList<String> getSynonyms() {
            return synonyms;
        }
        /**
         * Meaning comes first and word second, so swapping the arguments stores the headword as
         * the meaning without any error.
         */
        public DictEntry(String meaning, String word) {
            this.meaning = meaning;
            this.word = word;
            synonyms = new ArrayList<String>();
        }
        public void addSynonym(String syno) {
            synonyms.add(syno);
        }
        public void setWord(String word) {
            this.word = word;
        }
        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }
    }

    public static class DictPage {
        private String query, htmlSection;
        private TextCutter parser;
        private boolean foundEntry;
        public int getStatus() {
            return status;
        }
        public int getDictionaryCount() {
            return dictionaryCount;
        }

        private int dictionaryCount;
        /**
         * status starts at 0, which is RESULT_FOUND, and changes only when parseTitle or
         * checkEmptyResult sets RESULT_EMPTY.
         */
        public static final int RESULT_FOUND = 0, RESULT_EMPTY = 1;
        private int status;
        private ArrayList<DictEntry> entries;

        public String getHtmlSection() {
            return htmlSection;
        }
        public String getQuery() {
            return query;
        }
        public ArrayList<DictEntry> getEntries() {
            return entries;
        }
        public DictPage(String html) {
            parser = TextCutterFactory.getCutter(html);
            entries = new ArrayList<DictEntry>();
            // The ternary short-circuits, so the no-results check runs only after a title query
            // was found, and parseEntries, which needs query, runs only when both succeed.
            boolean success = parseTitle() ? checkEmptyResult() : false;
            if (success){
                parseEntries();
            }
            // The count runs even for empty results, and it must come before the clear because it
            // still reads through parser.
            dictionaryCount = countDictionaries();
            parser.clear();
        }
        /**
         * Each of the 18 section markers adds at most one, so the result ranges from 0 to 18.
         */
        private int countDictionaries() {
            int count = 0;
            if (parser.contains("en_dic_section"))
                count++;
            if (parser.contains("jp_dic_section "))
                count++;
            if (parser.contains("cn_dic_section "))
                count++;
            if (parser.contains("fr_dic_section "))
                count++;
            if (parser.contains("sp_dic_section "))
                count++;
            if (parser.contains("de_dic_section"))
                count++;
            if (parser.contains("hanja_dic_section"))
                count++;
            if (parser.contains("vn_dic_section"))
                count++;
            if (parser.contains("ru_dic_section "))
                count++;
            if (parser.contains("la_dic_section "))
                count++;
            if (parser.contains("pt_dic_section"))
                count++;
            if (parser.contains("mn_dic_section "))
                count++;
            if (parser.contains("id_dic_section "))
                count++;
            if (parser.contains("tr_dic_section "))
                count++;
            if (parser.contains("kh_dic_section "))
                count++;
            if (parser.contains("ua_dic_section "))
                count++;
            if (parser.contains("uz_dic_section "))
                count++;
            if (parser.contains("al_dic_section "))
                count++;
            return count;
        }

        /**
         * Tabs are removed first, so the markers match even when the HTML is indented. The text is
         * then cut between a closing span and the next line break.
         */
        private String extractMeaning(String dd) {
            String replaced = dd.replace("\t", "");
            TextCutter cutter = TextCutterFactory.getCutter(replaced);
            String end =  "<br>";
            String start = "</span>";
            String buf;
            if (cutter.startWith(start + end)){
                buf = cutter.getBetweenFirst(start + end, end);
                // This removes every "1.", not only a leading one; for example, "</span><br>1.
                // house<br>" yields " house" before HTML conversion.
                if (StringUtils.hasText(buf))
                    buf = buf.replace("1.", "");
            }else{
                buf = cutter.getBetweenFirst(start, end);
            }
            // Html.fromHtml turns the remaining markup and entities into plain text.
            String text = Html.fromHtml(buf).toString();
            cutter.clear();
            return text;
        }
        private boolean checkEmptyResult() {
            if (parser.contains("에 대한 검색결과가 없습니다")){
                status = RESULT_EMPTY;
                return false;
            }
            return true;
        }
        /**
         * The query is taken from the og:title meta tag, between "content=\"'" and "' : ", looking
         * within 200 characters after the tag; for example, content="'apple' : ..." gives apple.
         */
        private boolean parseTitle() {
            String title = "<meta property=\"og:title";
            String head = "content=\"'";
            String tail = "' : ";
            // The assignment stores the result in query even when it has no text.
            if (StringUtils.hasText(query = parser.getBetweenWithin(title, 200, head, tail)))
                return true;
            status = RESULT_EMPTY;
            return false;
        }
        private boolean parseEntries() {
            String start = "<!--  krdic -->";
            String end = "<!--  krdic -->";
            
            // The section lies between two identical marker comments.
            String section = parser.getBetweenFirst(start, end);
            // query is non-null here because parseTitle succeeded. foundEntry and htmlSection are
            // set only when the section mentions it.
            if (section.contains(query)){
                foundEntry = true;
                htmlSection = new String(section);
            }
            if (StringUtils.hasText(section)){
                TextCutter cutter = TextCutterFactory.getCutter(section);
                String target = "<span class=\"c_b\"><b>" + query;
                ArrayList<String> list = cutter.extractAll(target);
                for(int i=0; i<list.size(); i++){
                    TextCutter cut = TextCutterFactory.getCutter(list.get(i));
                    String anchor = "</b></span>";
                    // Only fragments that start right at the closing bold and span tags are
                    // parsed.
                    if (cut.startWith(anchor))
                        parseEntry(cut);
                    cut.clear();
                }
                cutter.clear();
                return true;
            }
            return false;
        }

        // only noun entries are collected
        private void parseEntry(TextCutter cutter) {
            // The word class is read between its bracket markers; any class other than noun stops
            // the parse.
            if (!cutter.getBetweenFirst("word_class\">[", "]</span>\t").equals("명사"))
                return;
            String kw = "word_class\">[명사]";
            String dd = cutter.getAfter(kw);
            if (StringUtils.hasText(dd)){
                DictEntry entry = new DictEntry(extractMeaning(dd), query);
                String syno = "syno";
                // Synonyms are collected from the whole fragment, not only from the text after the
                // noun marker.
                ArrayList<String> list = cutter.extractAll(syno);
                for(int i=0; i<list.size(); i++){
                    String text = list.get(i); 
                    TextCutter cut = TextCutterFactory.getCutter(text);
                    String start = "\">";
                    String end = "</a>";
                    String buf = cut.getBetweenFirst(start, end);
                    if (StringUtils.hasText(buf)){
                        // A trailing superscript index is cut off, so "bank<sup>2</sup>" becomes
                        // "bank".
                        int in = buf.indexOf("<sup>");
                        if (in != -1){
                            buf = buf.substring(0, in);
                        }
                        entry.addSynonym(buf);
                    }
                }
                 entries.add(entry);
            }
        }
        /**
         * Afterwards getEntries and getQuery return null, so the page must not be read again.
         */
        public void close() {
            query = null;
            htmlSection = null;
            entries.clear();
            entries = null;
            parser.clear();
            parser = null;
        }
        public boolean isFoundEntry() {
            return foundEntry;
        }
    }

    /**
     * This is a non-static inner class, so it can only be created through a DictionaryFactory
     * instance, which create supplies.
     */
    public class DictSearch {
        private UrlList builder;
        private ArrayList<DictPage> pages;

        private DictSearch(){
            String url = "http://dic.naver.com/search.nhn?query=";
            // The builder starts from the search URL prefix; addTerm appends encoded terms and
            // returns this for chaining.
            builder = new UrlList(url);
            pages = new ArrayList<DictPage>();
        }
        /**
         * The new DictPage parses the given string at once and is kept in pages.
         */
        public DictPage search(String query){
            DictPage page = new DictPage(query);
            pages.add(page);
            return page;
        }
        public DictSearch addTerm(String string){
            builder.addEncoded(string);
            return this;
        }
        public UrlList getBuilder() {
            return builder;
        }
        public ArrayList<DictPage> getPages() {
            return pages;
        }
    }
    private static DictionaryFactory instance;
    private DictionaryFactory(){}
    /**
     * Only the outer factory is shared; each call gets its own DictSearch with its own pages list.
     */
    public static DictSearch getInstance() {
        if (instance == null)
            instance = new DictionaryFactory();
        return instance.create();
    }
    private DictSearch create() {
        return new DictSearch();
    }
}
