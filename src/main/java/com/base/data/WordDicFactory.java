/*
 * Stores and queries a word dictionary table, DWordDicEty, where each row holds a word, its first
 * and last syllables, its length, three meaning texts, usage counts, a dictionary flag and its
 * split spelling forms. WordDicEntry maps one row to fields: each getter reads its column and
 * caches it in the field, and each setter writes both. WordDicDao keeps one shared WordDicEntry,
 * made in createEntity, and uses it as the template for every insert, upsert and lookup and as the
 * converter for query results. Most list queries build raw SQL and turn the returned rows into
 * entries. The mark methods write state codes 7 to 11, which the active queries filter with state
 * < 7.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;
import com.lib.with.ctil.HangulTextFactory;
import com.lib.with.util.DateTimes;
import com.lib.with.util.TextCutterFactory;

import java.util.ArrayList;

public class WordDicFactory {
	
    /**
     * Each getter caches the column it reads in the matching field, and each setter updates the
     * field and the column value together, so the two stay in step whichever one was called last.
     * Several columns have names that differ from their fields, for example dicFlag is stored as
     * dic0User1Bad9 and spellChosen as spellChos.
     */
    public static class WordDicEntry extends NoticeRecord{
    	
    	private static final long serialVersionUID = 1L;
    	private int dicFlag;
    	private int length ;
    	private String mean1;
    	private String mean2;
    	private String mean3;
    	private int many;
    	private String spellChosen;
    	private String spellLast;
    	private String spellMiddle;
    	private String syllEnd;
    	private String syllStart;
    	private int total;
    	private String word ;
    	
		public WordDicEntry() { }
		public WordDicEntry(Cursor cursor){ super(cursor);}
		public WordDicEntry(DbHelper dbHelper) { super(dbHelper);}
		public WordDicEntry(boolean flag) { super(flag);}
		
		// Strips dictionary markup from a meaning text.
		private String mean(String text) {
			text = text.replace("‘", "[");
			text = text.replace("’", "]");
			text = text.replace("\"", "|");
			text = text.replace("<FL>", "");
			text = text.replace("</FL>", "");
			text = text.replace("<sub>", "");
			text = text.replace("</sub>", "");
			text = text.replace("<I>", "");
			text = text.replace("</I>", "");
			text = text.replace("<sup>", "");
	        text = text.replace("</sup>", "");
	        while(text.contains("<span"))
				text = TextCutterFactory.getCutter(text).removeSection("<span", "</span>");
	        while(text.contains("<sense_no>"))
				text = TextCutterFactory.getCutter(text).removeSection("<sense_no>", "</sense_no>");
			while(text.contains("<img"))
				text = TextCutterFactory.getCutter(text).removeSection("<img", ">");
			return text;
		}
				
		public void setSyllStart(String value){ this.syllStart = value;setString("syllStart", value);}
		public void setTotal(int value){ this.total = value;setInt("total", value);}
		public void setWord(String value){ this.word = value;setString("word", value);}
		
		/**
		 * A plain cast, so a null table gives back null, which lets the dao's find methods return
		 * null when nothing matches.
		 */
		public WordDicEntry asEntry(DbTable table) { return (WordDicEntry) table;}
		@Override
		public DbTable fromCursor(Cursor cursor) {
			
			WordDicEntry record = new WordDicEntry(cursor);
			record.setId(record.getId());
			record.setRegTime(record.getRegTime());
			record.setWord(record.getWord());
			record.setSyllStart(record.getSyllStart());
			record.setSyllEnd(record.getSyllEnd());
			record.setLength(record.getLength());
			record.setMany(record.getMany());
			record.setMean1(record.getMean1());
			record.setMean2(record.getMean2());
			record.setMean3(record.getMean3());
			record.setDicFlag(record.getDicFlag());
			record.setTotal(record.getTotal());
			record.setSpellChosen(record.getSpellChosen());
			record.setSpellMiddle(record.getSpellMiddle());
			record.setSpellLast(record.getSpellLast());
			return record;
			
		}
		/**
		 * Each element is cast to WordDicEntry, so the list may only hold entries of this type; an
		 * empty input gives an empty list.
		 */
		public ArrayList<WordDicEntry> toEntries(ArrayList<DbTable> tables) {
			
			ArrayList<WordDicEntry> cells = new ArrayList<WordDicEntry>();
			for (int i = 0; i < tables.size(); i++) {
				cells.add((WordDicEntry) tables.get(i));
			}
			return cells;
		}
		
		/**
		 * Reads the dic0User1Bad9 column; listUnregisteredNotBad treats the value 9 as the one to
		 * exclude.
		 */
		public int getDicFlag(){ return this.dicFlag = readInt("dic0User1Bad9", dicFlag);}
		@Override
		public String getIndexSql1(){return "CREATE INDEX [" + this.getIndexName1() + "] ON [" + this.getTableName() + "] ( word, length )";}
        
		public int getLength(){ return this.length = readInt("length", length);}
		@Override
		public String getIndexSql2(){ return "CREATE INDEX [" + this.getIndexName2() + "] ON [" + this.getTableName() + "] ( dic0User1Bad9 )";}
		
		public int getMany(){ return this.many = readInt("many", many);}
		@Override
		public String getIndexSql3(){ return "CREATE INDEX [" + this.getIndexName3() + "] ON [" + this.getTableName() + "] ( many, total )";}
		
		/**
		 * The raw column text is read first and then cleaned by mean(), and the cleaned text
		 * replaces the cached field. Each meaning getter therefore hands out text with the markup
		 * already removed.
		 */
		public String getMean1(){ this.mean1 = readString("mean1", mean1);return this.mean1 = mean(mean1);}
		public String getMean2(){ this.mean2 = readString("mean2", mean2);return this.mean2 = mean(mean2);}
		public String getMean3(){ this.mean3 = readString("mean3", mean3);return this.mean3 = mean(mean3);}
		public String getSpellChosen(){ return this.spellChosen = readString("spellChos", spellChosen);}
		
		public String getSpellLast(){ return this.spellLast = readString("spellLasts", spellLast);}
		
        @Override
        public String getCreateSql(){return "CREATE TABLE [" + this.getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT,  [word] TEXT, [syllStart] TEXT, [syllEnd] TEXT, [length] INTEGER DEFAULT 0, [many] INTEGER DEFAULT 0, [mean1] TEXT, [mean2] TEXT, [mean3] TEXT, [dic0User1Bad9] INTEGER DEFAULT 0, [total] INTEGER DEFAULT 0, [spellChos] TEXT, [spellMids] TEXT, [spellLasts] TEXT)";}
        
		public String getSpellMiddle(){ return this.spellMiddle = readString("spellMids", spellMiddle);}
		@Override
		public String getTableName(){ return "DWordDicEty";}
        public String getSyllEnd(){ return this.syllEnd = readString("syllEnd", syllEnd);}
        
		@Override
		public String[] getColumns() {
			return new String[]{ "id", "regTime", "word", "syllStart", "syllEnd", "length", "many", "mean1", "mean2", "mean3", "dic0User1Bad9", "total", "spellChos", "spellMids", "spellLasts" };
		}
		
		public String getSyllStart(){ return this.syllStart = readString("syllStart", syllStart);}
		public int getTotal(){ return this.total = readInt("total", total);}
		public String getWord(){ return this.word = readString("word", word);}
		
		public void setDicFlag(int value){ this.dicFlag = value;setInt("dic0User1Bad9", value);}
		public void setLength(int value){ this.length = value;setInt("length", value);}
		public void setMany(int value){ this.many = value;setInt("many", value);}
		public void setMean1(String value){ this.mean1 = value;setString("mean1", value);}
		public void setMean2(String value){ this.mean2 = value;setString("mean2", value);}
		public void setMean3(String value){ this.mean3 = value;setString("mean3", value);}
		public void setSpellChosen(String value){ this.spellChosen = value;setString("spellChos", value);}
		public void setSpellLast(String value){ this.spellLast = value;setString("spellLasts", value);}
		public void setSpellMiddle(String value){ this.spellMiddle = value;setString("spellMids", value);}
		public void setSyllEnd(String value){ this.syllEnd = value;setString("syllEnd", value);}
    	
    }
    
    /**
     * Only one WordDicEntry is shared by every method, so field values set by one call are still
     * on that entry when the next call begins. Methods that insert or look up a row set their
     * values in a fixed order: data fields first, then reset(), then the key field.
     */
    public static class WordDicDao extends TableManager{
    	/**
    	 * Stays null until createEntity runs, and all query methods go through it.
    	 */
    	public WordDicEntry entry;
    	
		private WordDicDao(SQLiteOpenHelper helper, DbHelper dbHelper) { super(helper, dbHelper);}
		
		/**
		 * String.valueOf turns a null into the text null before escaping. sqlEscapeString wraps
		 * the value in single quotes and doubles any quote inside it, so it's becomes 'it''s'.
		 * LIKE wildcards such as % and _ pass through unchanged.
		 */
		private static String quote(String value) { return DatabaseUtils.sqlEscapeString(String.valueOf(value)); }
		
	
        /**
         * Counts only rows whose state is below 7, which leaves out every state written by the
         * mark methods.
         */
        public int countActive(){ return entry.countWhere("select count(*) as countNumber from DWordDicEty where state < 7");}
        /**
         * Sets state 10 on every row whose word matches a row with the given marker text in any of
         * its three meanings. Because the update is keyed by word, rows that share the word are
         * marked too, even when their own meanings lack the marker.
         */
        public void markDialect(){
        	execute(
        			"update DWordDicEty set state = 10 "+
        			"where word in (\n"+
        			"select word from DWordDicEty where "+
        			"mean1 like '%방언%' or "+
        			"mean2 like '%방언%' or "+
        			"mean3 like '%방언%'"+
        			"\n)");
        }

		/**
		 * The pattern is a LIKE pattern supplied by the caller, and the length is appended as a
		 * number.
		 */
		public int countByWordAndLength(String pattern, int length){ return entry.countWhere("select count(*) as countNumber from DWordDicEty where word like " + quote(pattern) + " and length = " + length); }
		/**
		 * Works like markDialect but with a different marker text and state 11; running it after
		 * markDialect overwrites 10 with 11 for words that match both.
		 */
		public void markNorthKorean(){
		    execute(
		    		"update DWordDicEty set state = 11 "+
		    		"where word in (\n"+
		    		"select word from DWordDicEty where "+
		    		"mean1 like '%북한어%' or "+
		    		"mean2 like '%북한어%' or "+
		    		"mean3 like '%북한어%'"+
		    		"\n)");
		}
		
		public ArrayList<WordDicEntry> listAll(){return entry.toEntries(entry.selectAll());}
		/**
		 * The word is set after reset(), as in the other upsert methods, so it is the last value
		 * placed on the entry before upsert.
		 */
		public boolean addWord(String word){
			entry.setRegDate(null);
			entry.setRegTime(null);
			entry.reset();
			entry.setWord(word);
			return entry.upsert();
		}
		
		/**
		 * The limit is appended as a number; no order is given, so which rows come back is up to
		 * SQLite.
		 */
		public ArrayList<WordDicEntry> listLimit(int limit){return entry.toEntries(entry.selectWhere("select * from DWordDicEty limit " + limit));}
		/**
		 * The word is split by HangulText into its first and last syllables, its length and three
		 * spelling forms, and these fill the derived columns. Usage count and flag start at 0, and
		 * registration date and time are set to now.
		 */
		public boolean addWordFromSource(String word, String mean1, String mean2, String mean3, int total){
			HangulTextFactory.HangulText hangul = HangulTextFactory.wrapText(word);
			entry.setSyllStart(hangul.getFirst());
			entry.setSyllEnd(hangul.getLast());
			entry.setLength(hangul.getLength());
			entry.setSpellChosen(hangul.getFirstForm());
			entry.setSpellMiddle(hangul.getSecondForm());
			entry.setSpellLast(hangul.getThirdForm());
			entry.setTotal(total);
			entry.setMean1(mean1);
			entry.setMean2(mean2);
			entry.setMean3(mean3);
			entry.setMany(0);
			entry.setDicFlag(0);
			entry.setRegDate(DateTimes.now().toDateText());
			entry.setRegTime(DateTimes.now().toTimeText());
			entry.reset();
			entry.setWord(word);
			return entry.upsert();
		}
		
		/**
		 * A null list gives an empty result; otherwise each ContentValues is turned into an entry
		 * through the shared entry.
		 */
		public ArrayList<WordDicEntry> toEntries(ArrayList<ContentValues> valuesList){ 
			ArrayList<WordDicEntry> entries = new ArrayList<WordDicEntry>(); 
			if(valuesList == null) return entries;
			for (int i = 0; i < valuesList.size(); i++) entries.add(this.fromContentValues(valuesList.get(i)));
		    return entries;
		}

		/**
		 * Sets the new length before reset() and the id after it, matching the order used by the
		 * other updates.
		 */
		public boolean updateLength(int id, int length){
			entry.setLength(length);
			entry.reset();
			entry.setId(id);
			return entry.upsert();
		}
		
		public ArrayList<WordDicEntry> listByLengthDesc(){return entry.toEntries(entry.selectWhere("select * from DWordDicEty order by length desc, many desc"));}
		public boolean insertBlank(){ entry.setRegDate(null); entry.setRegTime(null); return entry.upsert();	}
		/**
		 * Leaves out two fixed words, then sorts by usage and then by total.
		 */
		public ArrayList<WordDicEntry> listExcludingStopWords(){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where word not in ('여자', '자위') order by many desc, total desc")); }

		public boolean resetState(){
			entry.setState(0);
			return entry.upsert();
		}
		
		/**
		 * Same filter as countActive, returning the rows instead of their count.
		 */
		public ArrayList<WordDicEntry> listActive(){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where state < 7"));}
		public boolean clearState(){
		    entry.setState(0);
		    return entry.upsert();
		}
		
		/**
		 * The usage threshold drops as words get longer: length 3 needs many > 50, length 4 needs
		 * > 10, length 5 needs > 1, length 6 needs > 0, and any other length needs > 100.
		 */
		public ArrayList<WordDicEntry> findRandomWords(int length, String pattern, ArrayList<String> excluded){
            
			int minMany = 100;
            if(length == 3){ minMany = 50; }
            else if(length == 4){ minMany = 10; }
            else if(length == 5){ minMany = 1; }
            else if(length == 6){ minMany = 0; }
            
            // Each excluded text adds its own clause, so with excluded ["ab", "cd"] both word not
            // like '%ab%' and word not like '%cd%' are applied to every branch.
            String spcial = "";
            if(excluded != null){
                for (int i = 0; i < excluded.size(); i++) {
                    spcial += " and word not like " + quote("%" + excluded.get(i) + "%") + " ";
                }
            }
            
            // Three branches each pick at most one random row: one above the threshold, one with
            // any usage, and one never used. UNION ALL keeps duplicates, so up to three rows come
            // back and the first two may be the same word.
            return entry.toEntries(entry.selectWhere(
            		"select * from (select * from DWordDicEty "+
            		"where length = " + length + spcial +
            		" and word like " + quote(pattern) + " "+
            		"and many > " + minMany + " "+
            		"order by random() limit 1)\n "+
            		"union all\n"+
            		"select * from (select * from DWordDicEty "+
            		"where length = " + length + spcial +
            		" and word like " + quote(pattern) + " and many > 0 order by random() limit 1)\n"+
            		"union all\n"+
            		"select * from (select * from DWordDicEty where length = " + length + spcial + " and word like " + quote(pattern) + " "+
            		"and many = 0 order by random() limit 1)"));
            
        }

        
        /**
         * The flag is stored together with the current registration time before the word key is
         * set and upserted.
         */
        public boolean addWordWithState(String word, int dicFlag){
            entry.setRegDate(DateTimes.now().toDateText());
            entry.setRegTime(DateTimes.now().toTimeText());
            entry.setDicFlag(dicFlag);
            entry.reset();
            entry.setWord(word);
            return entry.upsert();
        }
        
        /**
         * Keeps rows whose last syllable both starts more than 1000 rows and ends more than 1000
         * rows, so a chain through it has many ways to go on.
         */
        public ArrayList<WordDicEntry> listChainableSyllables(){ 
        	return entry.toEntries(entry.selectWhere(
        			"select * from DWordDicEty where syllEnd in (\n" +
        			"select syllStart from (\n" + 
        			"select syllStart from (select * from DWordDicEty order by many desc) group by syllStart having count(*) > 1000\n"+
        			") a join (\n" +
        			"select syllEnd from (select * from DWordDicEty order by many desc) group by syllEnd having count(*) > 1000\n"+
        			") b on a.syllStart = b.syllEnd\n"+
        			")"));
        }
        
        /**
         * Returns rows whose last syllable begins no word in the table, so nothing can follow them
         * in a chain.
         */
        public ArrayList<WordDicEntry> listDeadEnds(){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where syllEnd not in (select syllStart from DWordDicEty)"));}
        /**
         * Only four columns are selected, so the other getters on the returned entries have no
         * column to read. No argument list is passed, so the length placeholder can only be filled
         * from the length just set on the shared entry. Rows whose first meaning holds the marker
         * text, and words listed in DWordBadEty, are left out.
         */
        public ArrayList<WordDicEntry> listNativeByLength(int length){
        	entry.reset();
        	entry.setLength(length);
        	return entry.toEntries(entry.selectWhere("select syllStart, word, length, total from DWordDicEty where syllStart <> '' and length = ? "
        			+ " and mean1 not like '%북한어%' "
        					+ "and word not in (select word from DWordBadEty) "
        					+ "order by syllStart, total desc"));
        }
        
        /**
         * Uses the same placeholder pattern as listNativeByLength, keeping only words with some
         * usage.
         */
        public ArrayList<WordDicEntry> listUsedByLength(int length){
            entry.reset();
            entry.setLength(length);
            return entry.toEntries(entry.selectWhere("select * from DWordDicEty where length = ? and many > 0"));
        }

		/**
		 * The three placeholders line up with the length, many and total just set on the entry;
		 * both count filters are strict, so many 0 keeps only rows with many of 1 or more.
		 */
		public ArrayList<WordDicEntry> listByLengthManyTotal(int length, int many, int total){
			entry.reset();
			entry.setLength(length);
			entry.setMany(many);
			entry.setTotal(total);
			return entry.toEntries(entry.selectWhere("select * from DWordDicEty where length = ? and many > ? and total > ? order by many desc, total desc"));
		}		

		/**
		 * Finds words whose meanings mention the keyword but whose own text does not contain it,
		 * so words described by the keyword are returned and not the keyword's own forms. For
		 * example, with keyword x and minMany 2, a row with mean2 holding "an x sort" and many 3
		 * is kept.
		 */
		public ArrayList<WordDicEntry> listSimilar(String keyword, int minMany){
            return entry.toEntries(entry.selectWhere(
            		"select * from DWordDicEty "+
            		"where ( "+
            		"mean1 like " + quote("%" + keyword + "%") + " or mean2 like " + quote("%" + keyword + "%") + " or mean3 like " + quote("%" + keyword + "%") + " ) "+
            		"and word not like " + quote("%" + keyword + "%") + " "+
            		"and many > " + minMany + " "+
            		"order by many desc"));
        }
        
		/**
		 * Uses = '' tests, so a meaning that is NULL rather than empty does not count as empty
		 * here.
		 */
		public ArrayList<WordDicEntry> listNoMeaning(){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where mean1 = '' and mean2 = '' and mean3 = ''")); }
        
		public ArrayList<WordDicEntry> listUnregistered(int limit){return entry.toEntries(entry.selectWhere("select * from DWordDicEty where regTime is null limit " + limit));}
		/**
		 * Like listUnregistered but also leaves out flag 9.
		 */
		public ArrayList<WordDicEntry> listUnregisteredNotBad(int limit){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where dic0User1Bad9 <> 9 and regTime is null limit " + limit)); }
		/**
		 * UNION removes duplicate rows, so up to 20 random rows plus up to 10 rows sharing the
		 * start or end syllable come back, giving at most 30.
		 */
		public ArrayList<WordDicEntry> listRandomPairs(String syllStart, String syllEnd){ 
            return entry.toEntries(entry.selectWhere(
            		"select * from (\n"+
            		"select * from DWordDicEty order by random() limit 20\n"+
            		")\n"+
            		"union\n"+
            		"select * from (\n"+
            		"select * from DWordDicEty where "+
            		"syllStart = " + quote(syllStart) + " "+
            		"or syllEnd = " + quote(syllEnd) + " "+
            		"order by random() limit 10\n"+
            		")"));
		}
        
		/**
		 * Keeps rows whose last syllable starts between 1 and 4 rows, grouped by first syllable
		 * and ordered by usage within each group.
		 */
		public ArrayList<WordDicEntry> listSparseLinks(){
		    return entry.toEntries(entry.selectWhere(
		    		"        select * from DWordDicEty where syllEnd in (\n"+
		    		"                select syllStart from DWordDicEty group by syllStart having count(*) < 5\n"+
		    		"                )order by syllStart, many desc"
		    		));
		}
		
		/**
		 * regTime is compared as text, so the given value must use the same format as the stored
		 * times for the order to hold.
		 */
		public ArrayList<WordDicEntry> listRegisteredBefore(String regTime, int limit){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where regTime < " + quote(regTime) + " limit " + limit)); }
		public ArrayList<WordDicEntry> listSelfChaining(){
		    return entry.toEntries(entry.selectWhere("select * from DWordDicEty where syllStart == syllEnd order by syllStart, many desc"));
		}
		
		public ArrayList<WordDicEntry> findAllEntries(){ return entry.toEntries(entry.selectWhere(" select * from " + entry.getTableName() + " ")); }
        /**
         * Each result row holds only a start syllable and its count under the name type; order by
         * 2 sorts on that count from high to low.
         */
        public ArrayList<WordDicEntry> listRareStarts(){
            return entry.toEntries(entry.selectWhere(
            		"select syllStart, count(*) as type from DWordDicEty "+
            		"group by syllStart having count(*) <= 20 order by 2 desc"));
        }

		
		/**
		 * The placeholder is filled from the end syllable set on the shared entry, and at most 20
		 * rows are returned by total.
		 */
		public ArrayList<WordDicEntry> listBySyllEnd(String syllEnd){
			entry.reset();
			entry.setSyllEnd(syllEnd);
			return entry.toEntries(entry.selectWhere(
					"select id, word, syllEnd, total from DWordDicEty "+
				    "where syllEnd = ? order by total desc limit 20"));
		}
        
        /**
         * Works like listRareStarts but groups by end syllable.
         */
        public ArrayList<WordDicEntry> listRareEnds(){
        	return entry.toEntries(entry.selectWhere(
        		"select syllEnd, count(*) as type from DWordDicEty "+
        		"group by syllEnd having count(*) <= 20 order by 2 desc"));
        }
        
		@Override
		public DbTable createEntity() { entry = new WordDicEntry(this.dbHelper);return entry;}
        /**
         * The complement of listRareEnds: end syllables shared by more than 20 rows.
         */
        public ArrayList<WordDicEntry> listCommonEnds(){
            return entry.toEntries(entry.selectWhere(
            		"select syllEnd, count(*) as type from DWordDicEty "+
            		"group by syllEnd having count(*) > 20 order by 2 desc"));
        }

        /**
         * count(syllStart) skips NULL values, so a NULL group reports 0.
         */
        public ArrayList<WordDicEntry> listSyllableCounts(){
            return entry.toEntries(entry.selectWhere("select syllStart, count(syllStart) from DWordDicEty group by syllStart"));
        }
        
		/**
		 * Sorts by the sum of both counts, so total 5 with many 3 (8) comes before total 7 with
		 * many 0 (7).
		 */
		public ArrayList<WordDicEntry> listBySyllStart(String syllStart){
		    return entry.toEntries(entry.selectWhere(
		    		"select * from DWordDicEty where syllStart = "+ quote(syllStart) + " "+
		    		"order by total + many desc"));
		}
	
	    public ArrayList<WordDicEntry> listCommonStarts(){
	        return entry.toEntries(entry.selectWhere(
	        		"select syllStart, count(*) as type from DWordDicEty "+
	        		"group by syllStart having count(*) > 20 order by 2 desc"));
	    }
	    
		public ArrayList<WordDicEntry> listByFlag(int dicFlag, int limit){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where dic0User1Bad9 = " + dicFlag + " limit " + limit)); }
		public ArrayList<WordDicEntry> findByWordAndLength(String pattern, int length){ return entry.toEntries(entry.selectWhere("select * from DWordDicEty where word like " + quote(pattern) + " and length = " + length)); }
		public ArrayList<WordDicEntry> findByWordAndLengthRange(String pattern, int minLength, int maxLength){
		    
		    return entry.toEntries(entry.selectWhere(
		    		"select * from DWordDicEty "+
		    		"where word like " + quote(pattern) + " "+
		    		"and length >= " + minLength + " "+
		    		"and length <= " + maxLength));
		    
		}
        
		public ArrayList<WordDicEntry> searchWordsContaining(String part, int minLength){
			return entry.toEntries(entry.selectWhere(
					"select word, length from DWordDicEty "+
						"where word like " + quote("%" + part + "%") + " "+
						"and length > " + minLength + " "+
						"order by length, many desc, total desc"));
		}
		
		/**
		 * Keeps words where first appears before second with something between them. With first a
		 * and second c, abc is kept and ac is dropped by the second LIKE.
		 */
		public ArrayList<WordDicEntry> searchWordsWithSyllables(String first, String second, int minLength){
			return entry.toEntries(entry.selectWhere(
					"select word, length from DWordDicEty "+
						"where word like " + quote("%" + first + "%" + second + "%") + " "+
						" and  "+
						"word not like " + quote("%" + first + second + "%") + " "+
						"and length > " + minLength + " "+
						"order by length, many desc, total desc"));
		}
		
		/**
		 * Returns null when no length-3 row has both counts above 10.
		 */
		public WordDicEntry pickRandomWord(){
		    return entry.asEntry(entry.findFirstWhere(
		    		"select * from DWordDicEty where length = 3 "+
		    		"and many > 10 "+
		    		"and total > 10 "+
		    		"order by random() limit 1"));
		}
		
		/**
		 * Rows in state 1 are skipped, and the result is one random row or null.
		 */
		public WordDicEntry pickRandomShorterEnding(int maxLength, String syllEnd){
		    return entry.asEntry(entry.findFirstWhere(
		    		"select * from DWordDicEty where state <> 1 "+
		    		"and length <= " + maxLength + " "+
		    		"and syllEnd = " + quote(syllEnd) + " "+
		    		"order by random() limit 1"));
		}
		
		public WordDicEntry pickRandomLongerStart(int minLength, String syllStart){
		    return entry.asEntry(entry.findFirstWhere(
		    		"select * from DWordDicEty "+
		    		"where state <> 1 "+
		    		"and length >= " + minLength + " "+
		    		"and syllStart = " + quote(syllStart) + " "+
		    		"order by random() limit 1"));
		}
		
		public WordDicEntry pickRandomShorterStart(int maxLength, String syllStart){
		    return entry.asEntry(entry.findFirstWhere(
		    		"select * from DWordDicEty "+
		    		"where state <> 1 "+
		    		"and length <= " + maxLength + " "+
		    		"and syllStart = " + quote(syllStart) + " "+
		    		"order by random() limit 1"));
		}
		
		/**
		 * findFirst gets no argument, so the word just set on the shared entry is what it has to
		 * go on.
		 */
		public WordDicEntry findByWord(String word){ 
			entry.reset();
			entry.setWord(word);
			return  entry.asEntry(entry.findFirst());
		}
		
		/**
		 * The text is parsed by DateTimes and written back in its time-text form, then the shared
		 * entry is inserted with whatever other fields it still holds.
		 */
		public boolean insertWithRegTime(String dateText){
			entry.setRegTime(DateTimes.ofText(dateText).toTimeText());
			return entry.insert();
		}
		
        /**
         * Returns whatever the table manager's flushPending reports.
         */
        public boolean isRecorded(){
        	return this.flushPending();
        }
        
		public boolean insertWordAndLength(String word, int length){
            entry.setWord(word);
            entry.setLength(length);
            return entry.insert();
        }
		public boolean updateSpellState(int id, String regTime){
		    entry.setRegTime(regTime);
		    entry.reset();
		    entry.setId(id);
		    return entry.upsert();
		}
		
		/**
		 * Writes the state for the given start syllable, with the state set before reset() and the
		 * syllable as the key after it.
		 */
		public boolean updateSyllStart(String syllStart, int state){
		    entry.setState(state);
		    entry.reset();
		    entry.setSyllStart(syllStart);
		    return entry.upsert();
		}
		
	    public boolean updateSyllEnd(String syllEnd, int state){
	        entry.setState(state);
	        entry.reset();
	        entry.setSyllEnd(syllEnd);
	        return entry.upsert();
	    }
		
		/**
		 * True when a row is found for the id set on the shared entry.
		 */
		public boolean existsId(int id){
			entry.reset();
			entry.setId(id);
			return entry.findFirst() != null;
		}

		/**
		 * Sets state 8 on every row of any word that has a row with zero usage, overwriting 7, 10
		 * or 11 on those rows.
		 */
		public void markMeaningless(){
		    execute(
		    		"update DWordDicEty set state = 8 "+
		    		"where word in (\n"+
		    		"select word from DWordDicEty where many = 0\n"+
		    		")");
		}
		
		public boolean existsWord(String word){
			entry.reset();
			entry.setWord(word);
			return entry.findFirst() != null;
		}
		
		/**
		 * Only rows below state 8 are chosen, so words already marked 8 or higher keep their
		 * state. Running markMeaningless first leaves zero-use words at 8, and running it
		 * afterwards lifts them from 7 to 8, so both orders give the same result for them.
		 */
		public void markRareWords(){
		    execute("update DWordDicEty set state = 7 "+
		                "where word in (\n"+
		    			"select word from DWordDicEty where many < 3 and state < 8\n"+
		    			")");
		}
		
		/**
		 * The context argument is not read; the column is added straight through the helper's
		 * database.
		 */
		public void addStateColumn(Context context){
		    dbHelper.getDatabase().execSQL("ALTER TABLE "+entry.getTableName()+" ADD COLUMN state INTEGER DEFAULT 0 ");
		}
		/**
		 * Sets state 9 on every row whose first syllable is not the last syllable of any row below
		 * state 10. For example, if X starts three words but no such word ends in X, all three
		 * rows get 9.
		 */
		public void markUnreachableStarts(){
		    execute(
		    		"update DWordDicEty set state = 9 "+
		    		"where syllStart in (\n"+
		    		"select syllStart from (\n"+ 
					"select syllStart, count(syllStart) as countStart from DWordDicEty "+
					"where state < 10 group by syllStart order by 2\n"+
					") a left join (\n"+ 
					"select syllEnd, count(syllEnd) as countEnd from DWordDicEty "+
					"where state < 10 group by syllEnd order by 2\n"+
					") b on a.syllStart = b.syllEnd where syllEnd is null\n"+
		    		")");
		}
		
		public WordDicEntry findById(int id){
			entry.reset();
			entry.setId(id);
			return entry.asEntry(entry.findFirst());
		}
		/**
		 * The reverse of markUnreachableStarts: rows whose last syllable starts no row below state
		 * 10 get state 9.
		 */
		public void markUnreachableEnds(){
		    execute(
		    		"update DWordDicEty set state = 9 "+
		    		"where syllEnd in (\n"+ 
		    		"select syllEnd from (\n"+
		    		"select syllEnd, count(syllEnd) as countEnd from DWordDicEty "+
		    		"where state < 10  group by syllEnd order by 2\n"+
		    		") c left join (\n"+
		    		"select syllStart, count(syllStart) as countStart from DWordDicEty "+
		    		"where state < 10  group by syllStart order by 2\n"+
		    		") d on c.syllEnd = d.syllStart where syllStart is null\n"+
		    		")");
		}

		public WordDicEntry fromContentValues(ContentValues values){ return entry.asEntry(entry.fromValues(values));}
		/**
		 * Rows with an empty first syllable, and every row sharing their word, get state 9.
		 */
		public void markEmptySyllables(){
			execute(
					"update DWordDicEty set state = 9 "+
					"where word in (\n"+
					"select word from DWordDicEty where syllStart = ''\n)"
					);
		}
		
		/**
		 * Returns the count as a double because it goes through sumWhere.
		 */
		public double countUnregistered(){
		    return entry.sumWhere("select count(*) as value from DWordDicEty where regTime is null");
		}
        
		public boolean addWordWithUser(String word){
            entry.setRegDate(DateTimes.now().toDateText());
            entry.setRegTime(DateTimes.now().toTimeText());
            entry.reset();
            entry.setWord(word);
            return entry.upsert();
		}
		
    }
    
    /**
     * Built lazily by getDao and then reused.
     */
    private static WordDicFactory instance;
    
	private WordDicFactory() {}
    private WordDicDao newDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
        return new WordDicDao(helper, dbHelper);
    }
    
    /**
     * Only the factory is reused; each call builds a new dao with its own entry, so two daos never
     * share entry state.
     */
    public static WordDicDao getDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
        if (instance == null) {
            instance = new WordDicFactory();
        }
        return instance.newDao(helper, dbHelper);
    }
    

}
