package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;

import java.util.ArrayList;

public class DictionaryDb {
    private static DictionaryDb instance;

    public static class MeanDao extends TableManager {
        public MeanEntry row;

        @Override
        public DbTable createEntity() {
            this.row = new MeanEntry(this.dbHelper);
            return this.row;
        }

        public void addStateColumn(Context context) {
            this.dbHelper.getDatabase().execSQL("ALTER TABLE " + this.row.getTableName() + " ADD COLUMN " + "state" + " INTEGER DEFAULT 0 ");
        }

        public MeanEntry findById(int i) {
            this.row.clearConditions();
            this.row.setId(i);
            return this.row.asEntry(this.row.queryOne());
        }

        public boolean deleteById(int id) {
            MeanEntry meanEntry = this.row;
            meanEntry.clearConditions();
            meanEntry.setId(id);
            return meanEntry.delete();
        }

        public ArrayList<MeanEntry> findAll() {
            return this.row.asEntries(this.row.queryAll());
        }

        public ArrayList<MeanEntry> insertAll5(ArrayList<ContentValues> list) {
            ArrayList<MeanEntry> arrayList = new ArrayList<>();
            if (list == null) {
                return arrayList;
            }
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(insert(list.get(i)));
            }
            return arrayList;
        }

        public MeanEntry insert(ContentValues contentValues) {
            return this.row.asEntry(this.row.insert(contentValues));
        }

        public boolean updateRegTime(int id, String newRegTime) {
            this.row.setRegTime(newRegTime);
            this.row.clearConditions();
            this.row.setId(id);
            return this.row.update();
        }

        public boolean updateSolMany(int id, int newSolMany) {
            this.row.setSolMany(newSolMany);
            this.row.clearConditions();
            this.row.setId(id);
            return this.row.update();
        }
    }

    public static class MeanEntry extends NoticeRecord {
        private static final long serialVersionUID4 = 1;
        private String mean;
        private String sol;
        private int solMany;
        private String word;
        private int wordMany;

        public MeanEntry() {
        }

        public MeanEntry(boolean isUpdate) {
            super(isUpdate);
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

        @Override
        public String[] getColumns() {
            return new String[]{"id", "regTime", "sol", "solMany", "word", "wordMany", "mean"};
        }

        @Override
        public String getCreateTableSql() {
            return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT,  [sol] TEXT, [solMany] INTEGER DEFAULT 0, [word] TEXT, [wordMany] INTEGER DEFAULT 0, [mean] TEXT)";
        }

        @Override
        public String firstIndexSql() {
            return "CREATE INDEX [" + firstIndexName() + "] ON [" + getTableName() + "] ( " + "sol" + " )";
        }

        @Override
        public String secondIndexSql() {
            return "CREATE INDEX [" + secondIndexName() + "] ON [" + getTableName() + "] ( " + "solMany" + " )";
        }

        @Override
        public String thirdIndexSql() {
            return "CREATE INDEX [" + thirdIndexName() + "] ON [" + getTableName() + "] ( " + "word" + " )";
        }

        public String getSol() {
            this.sol = readString("sol", this.sol);
            return this.sol;
        }

        public void setSol(String newSol) {
            this.sol = newSol;
            writeString("sol", newSol);
        }

        public int getSolMany() {
            this.solMany = readInt("solMany", this.solMany);
            return this.solMany;
        }

        public void setSolMany(int newSolMany) {
            this.solMany = newSolMany;
            writeInt("solMany", newSolMany);
        }

        public String getWord() {
            this.word = readString("word", this.word);
            return this.word;
        }

        public void setWord(String newWord) {
            this.word = newWord;
            writeString("word", newWord);
        }

        public int getWordMany() {
            this.wordMany = readInt("wordMany", this.wordMany);
            return this.wordMany;
        }

        public void setWordMany(int newWordMany) {
            this.wordMany = newWordMany;
            writeInt("wordMany", newWordMany);
        }

        public String getMean() {
            this.mean = readString("mean", this.mean);
            return this.mean;
        }

        public void setMean(String newMean) {
            this.mean = newMean;
            writeString("mean", newMean);
        }
    }
}
