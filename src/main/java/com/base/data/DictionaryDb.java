/*
 * Builds and queries a table linking frequent dictionary words ("sol") to other words whose
 * meaning text contains them. getDao hands out a MeanDao over the given helpers. The DAO keeps one
 * MeanEntry in row, made by createEntity, and reuses it as a query template: each lookup resets
 * it, sets the key fields, runs the search and casts the results back to MeanEntry. buildFrom
 * reads the word dictionary DAO, collects new rows as ContentValues, then clears the table and
 * inserts them all. In MeanEntry, each getter reads its column into a field and each setter writes
 * both the field and the stored value.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.data.WordDicFactory.WordDicEntry;
import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;

import java.util.ArrayList;

/**
 * Holder for the DAO factory; the private constructor means instances come only from getDao.
 */
public class DictionaryDb {
    private static DictionaryDb instance;

    private DictionaryDb() {
    }

    private MeanDao createDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
        return new MeanDao(helper, dbHelper);
    }

    /**
     * The holder instance is created only once, but every call still returns a new MeanDao, so
     * callers never share a DAO.
     */
    public static MeanDao getDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
        if (instance == null) {
            instance = new DictionaryDb();
        }
        return instance.createDao(helper, dbHelper);
    }

    public static class MeanDao extends TableManager {
        public MeanEntry row;

        private MeanDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
            super(helper, dbHelper);
        }

        /**
         * row stays null until this runs, so every lookup and write method below relies on it
         * having been called first.
         */
        @Override
        public DbTable createEntity() {
            this.row = new MeanEntry(this.dbHelper);
            return this.row;
        }

        /**
         * Adds a state column with default 0; the context argument is not used. Running it on a
         * table that already has the column makes SQLite reject the statement.
         */
        public void addStateColumn(Context context) {
            this.dbHelper.getDatabase().execSQL("ALTER TABLE " + this.row.getTableName() + " ADD COLUMN " + "state" + " INTEGER DEFAULT 0 ");
        }

        /**
         * reset drops criteria left on the shared row by earlier calls, so only the id filters the
         * search. The first match is cast to MeanEntry.
         */
        public MeanEntry findById(int i) {
            this.row.reset();
            this.row.setId(i);
            return this.row.asEntry(this.row.findFirst());
        }

        /**
         * Matches rows on sol and word together.
         */
        public MeanEntry findMean(String sol, String word) {
            this.row.reset();
            this.row.setSol(sol);
            this.row.setWord(word);
            return this.row.asEntry(this.row.findFirst());
        }

        public MeanEntry findMeanEntry(String sol, String word) {
            return findMean(sol, word);
        }

        /**
         * Deletes the rows that match the id set on the shared row and returns the result of
         * deleteRows.
         */
        public boolean deleteById(int id) {
            MeanEntry meanEntry = this.row;
            meanEntry.reset();
            meanEntry.setId(id);
            return meanEntry.deleteRows();
        }

        public ArrayList<MeanEntry> listAll() {
            return this.row.asEntries(this.row.selectAll());
        }

        /**
         * A null list gives an empty list rather than null, and elements are converted in order
         * through toEntry.
         */
        public ArrayList<MeanEntry> toEntries(ArrayList<ContentValues> list) {
            ArrayList<MeanEntry> arrayList = new ArrayList<>();
            if (list == null) {
                return arrayList;
            }
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(toEntry(list.get(i)));
            }
            return arrayList;
        }

        public MeanEntry toEntry(ContentValues contentValues) {
            return this.row.asEntry(this.row.fromValues(contentValues));
        }

        // For each frequent dictionary word, the words whose meaning contains it, with that meaning.
        public boolean buildFrom(WordDicFactory.WordDicDao dicDao) {
            ArrayList<WordDicEntry> dicList = dicDao.listAll();
            ArrayList<ContentValues> contentSet = new ArrayList<>();
            // A dictionary word is used only if its count is above 1000 and listSimilar returns
            // more than 10 entries. For example, a count of 1500 with 12 similar entries yields 12
            // rows. A count of exactly 1000, or exactly 10 similar entries, is skipped.
            for (int k1 = 0; k1 < dicList.size(); k1++) {
                String sol = dicList.get(k1).getWord();
                if (!(dicList.get(k1).getMany() > 1000)) {
                    continue;
                }
                ArrayList<WordDicEntry> meanList = dicDao.listSimilar(sol, 100);
                if (meanList.size() <= 10) {
                    continue;
                }
                for (int k2 = 0; k2 < meanList.size(); k2++) {
                    WordDicEntry similar = meanList.get(k2);
                    String meanText = null;
                    // The first of mean1, mean2 and mean3 that contains sol is stored. If none
                    // does, meanText stays null and the row is still added with a null mean.
                    if (similar.getMean1().contains(sol)) {
                        meanText = similar.getMean1();
                    } else if (similar.getMean2().contains(sol)) {
                        meanText = similar.getMean2();
                    } else if (similar.getMean3().contains(sol)) {
                        meanText = similar.getMean3();
                    }
                    MeanEntry meanEntry = new MeanEntry(true);
                    meanEntry.setSol(sol);
                    // Each row records the source word's count and the similar word's count, so
                    // both frequencies are kept without a join.
                    meanEntry.setSolMany(dicList.get(k1).getMany());
                    meanEntry.setWord(similar.getWord());
                    meanEntry.setMean(meanText);
                    meanEntry.setWordMany(similar.getMany());
                    contentSet.add(meanEntry.getValues());
                }
            }
            // Clearing happens only after every new row is collected, so an exception while
            // reading the dictionary leaves the old rows in place.
            clearAll();
            return insertAll(contentSet);
        }

        /**
         * Writes through upsert on the shared row after pointing its id at the given value.
         */
        public boolean updateRegTime(int id, String newRegTime) {
            this.row.setRegTime(newRegTime);
            this.row.reset();
            this.row.setId(id);
            return this.row.upsert();
        }

        /**
         * Updates solMany for the given id, using the same sequence on the shared row as
         * updateRegTime.
         */
        public boolean markUsed(int id, int newSolMany) {
            this.row.setSolMany(newSolMany);
            this.row.reset();
            this.row.setId(id);
            return this.row.upsert();
        }
    }

    /**
     * One row of DGameMeanEty. Each getter passes its field's current value to the matching read
     * call and stores the result in the field. Each setter updates both the field and the stored
     * column.
     */
    public static class MeanEntry extends NoticeRecord {
        private static final long serialVersionUID4 = 1;
        private String mean;
        private String sol;
        private int solMany;
        private String word;
        private int wordMany;

        public MeanEntry() {
        }

        public MeanEntry(boolean createValues) {
            super(createValues);
        }

        public MeanEntry(DbHelper db) {
            super(db);
        }

        public MeanEntry(Cursor cursor) {
            super(cursor);
        }

        // Builds an entry from the cursor's current row.
        @Override
        public DbTable fromCursor(Cursor cursor) {
            // Each get/set pair reads one column from the cursor-backed entry and writes it back
            // through the setter. The new entry's fields therefore hold the row's values before it
            // is returned.
            MeanEntry meanEntry = new MeanEntry(cursor);
            meanEntry.setId(meanEntry.getId());
            meanEntry.setRegTime(meanEntry.getRegTime());
            meanEntry.setSol(meanEntry.getSol());
            meanEntry.setSolMany(meanEntry.getSolMany());
            meanEntry.setWord(meanEntry.getWord());
            meanEntry.setWordMany(meanEntry.getWordMany());
            meanEntry.setMean(meanEntry.getMean());
            return meanEntry;
        }

        /**
         * This is a plain cast: null passes through as null, and a DbTable of another type throws
         * ClassCastException.
         */
        public MeanEntry asEntry(DbTable dbTable) {
            return (MeanEntry) dbTable;
        }

        public ArrayList<MeanEntry> asEntries(ArrayList<DbTable> listDbTable) {
            ArrayList<MeanEntry> listMeanEntry = new ArrayList<>();
            for (int i = 0; i < listDbTable.size(); i++) {
                listMeanEntry.add((MeanEntry) listDbTable.get(i));
            }
            return listMeanEntry;
        }

        @Override
        public String getTableName() {
            return "DGameMeanEty";
        }

        /**
         * The column order matches the create statement; the state column added by addStateColumn
         * is not listed.
         */
        @Override
        public String[] getColumns() {
            return new String[]{"id", "regTime", "sol", "solMany", "word", "wordMany", "mean"};
        }

        @Override
        public String getCreateSql() {
            // Because id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid alias.
            return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT,  [sol] TEXT, [solMany] INTEGER DEFAULT 0, [word] TEXT, [wordMany] INTEGER DEFAULT 0, [mean] TEXT)";
        }

        @Override
        public String getIndexSql1() {
            // This and the next two indexes cover sol, solMany and word; findMean filters on sol
            // and word.
            return "CREATE INDEX [" + getIndexName1() + "] ON [" + getTableName() + "] ( " + "sol" + " )";
        }

        @Override
        public String getIndexSql2() {
            return "CREATE INDEX [" + getIndexName2() + "] ON [" + getTableName() + "] ( " + "solMany" + " )";
        }

        @Override
        public String getIndexSql3() {
            return "CREATE INDEX [" + getIndexName3() + "] ON [" + getTableName() + "] ( " + "word" + " )";
        }

        public String getSol() {
            this.sol = readString("sol", this.sol);
            return this.sol;
        }

        public void setSol(String newSol) {
            this.sol = newSol;
            setString("sol", newSol);
        }

        public int getSolMany() {
            this.solMany = readInt("solMany", this.solMany);
            return this.solMany;
        }

        public void setSolMany(int newSolMany) {
            this.solMany = newSolMany;
            setInt("solMany", newSolMany);
        }

        public String getWord() {
            this.word = readString("word", this.word);
            return this.word;
        }

        public void setWord(String newWord) {
            this.word = newWord;
            setString("word", newWord);
        }

        public int getWordMany() {
            this.wordMany = readInt("wordMany", this.wordMany);
            return this.wordMany;
        }

        public void setWordMany(int newWordMany) {
            this.wordMany = newWordMany;
            setInt("wordMany", newWordMany);
        }

        public String getMean() {
            this.mean = readString("mean", this.mean);
            return this.mean;
        }

        public void setMean(String newMean) {
            this.mean = newMean;
            setString("mean", newMean);
        }
    }
}
