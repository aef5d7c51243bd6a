/*
 * Loads a word dictionary from a JSON asset into the local word table, then prunes the DWordDicEty
 * table with SQL deletes. getCleaner returns a new WordDicCleaner on each call, and each cleaner
 * method returns the cleaner so that steps can be chained. Each delete acts on whatever rows the
 * earlier steps left, so the outcome depends on the order of the chain. loadFromJson has to run
 * first because it empties the table and refills it. Every step logs the number of rows left.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.comm.neural.NounDictionary;
import com.lib.with.util.AssetHelper;
import com.lib.with.util.JsonUtil;
import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class WordDicManager {

    /**
     * Created on the first getCleaner call and then used only as the outer object that the inner
     * cleaners need.
     */
    private static WordDicManager instance;

    private WordDicManager() {

    }

    private WordDicCleaner createCleaner(Context context) {

        return new WordDicCleaner(context);
    }

    /**
     * Each call gives a fresh cleaner with its own empty rows list; only the manager object is
     * shared.
     */
    public static WordDicCleaner getCleaner(Context context) {

        if (instance == null) {

            instance = new WordDicManager();

        }

        return instance.createCleaner(context);

    }

    public class WordDicCleaner {

        private Context context;
        /**
         * Collects parsed rows for loadFromJson and is never cleared, so calling loadFromJson
         * twice on one cleaner inserts the first batch again along with the second.
         */
        private ArrayList<ContentValues> rows = new ArrayList<ContentValues>();

        private WordDicCleaner(Context context) {
            this.context = context;
        }

        public WordDicCleaner loadFromJson() {

            // 기존 적재된 데이터를 초기화한다.
            AppDatabase.getInstance(context).wordTable().clearAll();
            // 에셋의 json 데이터를 로컬 DB로 옮긴다.

            String json = AssetHelper.getReader(context).readText("mcuword-DWordDicEty-export.json");
            Logger2.error("=====>", "WordDic Data loading..");
            try {
                JSONObject parent = new JSONObject(json);
                Iterator<String> iterator = parent.keys();
                int count = 0;
                // Each key's value is read as text and parsed into one ContentValues row; the keys
                // themselves are not stored.
                while (iterator.hasNext()) {
                    count++;
                    String key = iterator.next();
                    String value = parent.getString(key);
                    rows.add(JsonUtil.createJsonReader(value).toContentValues());
                    // Logs progress at every hundredth row, such as 100, 200 and 300.
                    if (0 == (count % 100)) {
                        Logger2.error("word load count: " + Statistics.of(count).format());
                    }
                }
                Logger2.error("=====>", "WordDic Data loaded. Inserting..");
            } catch (Exception e) {
                // A parse error stops the loop, but the rows parsed before it stay in rows and are
                // still inserted below.
                e.printStackTrace();
            }

            AppDatabase.getInstance(context).wordTable().insertAll(rows);
            Logger2.error("WordDic Insert complete, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeUnneeded() {
            // Rows with a null many or total survive, because SQL comparisons with NULL are never
            // true.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where many < 1 or total < 2 ");
            Logger2.error("불필요 삭제. where many < 1 or total < 2, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());
            return this;
        }

        public WordDicCleaner removeOrphanEndSyllables() {

            // 시작음절이 없는데, 끝 음절만 있는 경우 먼저, 끝음절을 삭제한다.
            // left Join, is null 을 이용하여 처리되지 않는 결과를 얻어 없앤다. 배열 없이 처리가 가능하다.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where syllEnd in (\n" +
                    "select syllEnd from (\n" +
                    "select syllEnd, count(syllEnd) as countEnd from DWordDicEty group by syllEnd order by 2\n" +
                    ") c left join (\n" +
                    "select syllStart, count(syllStart) as countStart from DWordDicEty group by syllStart order by 2\n" +
                    ") d on c.syllEnd = d.syllStart where syllStart is null\n" +
                    ")");
            Logger2.error("WordDic endSyll이 한방 단어 deleted, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeNonTerminalSyllables() {

            // 즉 종착음절이 진짜 종착음절이 맞는 단어들은 살아남는다.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where syllEnd not in (\n" +
                    "select syllEnd from (\n" +
                    "select syllEnd, count(syllEnd) as countEnd from DWordDicEty group by syllEnd order by 2\n" +
                    ") c left join (\n" +
                    "select syllStart, count(syllStart) as countStart from DWordDicEty group by syllStart order by 2\n" +
                    ") d on c.syllEnd = d.syllStart where syllStart is null\n" +
                    ")");
            Logger2.error("WordDic endSyll이 한방 단어 아닌 것 deleted, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeShortWords() {

            // Keeps words whose length is 2 to 10 inclusive.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where  length <= 1 or length > 10 ");
            Logger2.error("삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = 4 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeFewOccurrences() {
            // Stricter than the many check in removeUnneeded: afterwards, every row with a
            // non-null many has many of at least 2.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where many <= 1");
            Logger2.error("삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = not 0, 2, 6, 8 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeCompoundWords() {

            // Removes only rows with category value 2; rows whose value is null stay.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where dic0User1Bad9 = 2 ");
            Logger2.error("합성어 삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = 2 deleted, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        /**
         * First keeps only rows whose dic0User1Bad9 is 8, then repeats the end-syllable delete
         * from removeOrphanEndSyllables on that smaller set.
         */
        public WordDicCleaner removeBadEntries() {

            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where dic0User1Bad9 <> 8 ");
            Logger2.error("순수한, 일반 명사. unknown0notNoun1Join2old3north4region5etc6normal9 <> 8 deleted, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            // Must run after the category delete, because that delete can remove the only word
            // that started with some syllable and leave new dead ends.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where syllEnd in (\n" +
                    "select syllEnd from (\n" +
                    "select syllEnd, count(syllEnd) as countEnd from DWordDicEty group by syllEnd order by 2\n" +
                    ") c left join (\n" +
                    "select syllStart, count(syllStart) as countStart from DWordDicEty group by syllStart order by 2\n" +
                    ") d on c.syllEnd = d.syllStart where syllStart is null\n" +
                    ")");
            Logger2.error("WordDic endSyll이 한방 단어 deleted, count: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeNonThreeLength() {

            // Keeps only rows whose length is exactly 3.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where length <> 3 ");
            Logger2.error("삭제. length <> 3, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeNorthKoreanWords() {

            // Removes only rows with category value 4.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where dic0User1Bad9 = 4 ");
            Logger2.error("북한어 삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = 4 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeOtherDicTypes() {

            //불확실한 사전등재부류를 없앤다.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where dic0User1Bad9 not in (0, 2, 6, 8) ");
            Logger2.error("삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = not 0, 2, 6, 8 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeRegionalWords() {

            // Removes only rows with category value 5.
            AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where dic0User1Bad9 = 5 ");
            Logger2.error("지역어 삭제. unknown0notNoun1Join2old3north4region5etc6normal9 = 5 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }

        public WordDicCleaner removeBlacklisted() {

            // Runs one delete per noun, removing every word that contains it anywhere, because
            // LIKE with a percent sign on both sides matches any substring; percent or underscore
            // characters inside a noun also act as wildcards.
            ArrayList<String> nouns = NounDictionary.getInstance(context).getNouns();

            for (int i = 0; i < nouns.size(); i++) {

                // 작은따옴표를 이스케이프하여 SQL 문이 깨지지 않게 한다.
                AppDatabase.getInstance(context).wordTable().execute("delete from DWordDicEty where word like '%" + String.valueOf(nouns.get(i)).replace("'", "''") + "%'");
            }
            Logger2.error("WordDic 욕 deleted, count Left: ", Statistics.of(AppDatabase.getInstance(context).wordTable().count()).format());

            return this;
        }
    }

}
