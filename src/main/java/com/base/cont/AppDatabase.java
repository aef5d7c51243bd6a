package com.base.cont;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.data.ConfigTable;
import com.base.data.DictionaryDb;
import com.base.data.GameDaoFactory;
import com.base.data.IntentTable;
import com.base.data.MakeTable;
import com.base.data.NoticeTable;
import com.base.data.ParamTableFactory;
import com.base.data.ReviewTableFactory;
import com.base.data.SpeedManagerFactory;
import com.base.data.TraceTableFactory;
import com.base.data.WordDataManager;
import com.base.data.WordDicFactory;
import com.comm.fire.WordDicManager;
import com.lib.base.cont.DatabaseManager;
import com.lib.fram.database.DbHolder;
import com.lib.fram.database.DbTable;

import java.util.ArrayList;

public class AppDatabase extends DatabaseManager {
	private static AppDatabase instance;
	private boolean created;

	private AppDatabase(Context context) {
		super(context);
	}

	public static AppDatabase getDatabase(Context context) {
		if (instance == null) {
			instance = new AppDatabase(context.getApplicationContext());
			instance.open();
		}
		return instance;
	}

	public static AppDatabase getInstance(Context context) {
		return getDatabase(context);
	}

	// Opens the database; the first time it is made, the stages, speeds and dictionary are filled.
	public AppDatabase open() {
		DbHolder.getHelper().open(helper);
		if (created) {
			created = false;
			fill();
		}
		return this;
	}

	private void fill() {
		gameDao().seedStages();
		speedDao().insertDefaultStages();
		WordDicManager.getCleaner(context).loadFromJson();
		meanDao().buildFrom(wordDicDao());
		getWordTable().initAllTables();
	}

	private DbHolder.DbHelper dbHelper() {
		return DbHolder.getHelper().open(helper);
	}

	@Override
	public int getVersion() {
		return 1;
	}

	@Override
	public String getDatabaseName() {
		return "mcuword";
	}

	@Override
	public void defineTables(ArrayList<DbTable> tables) {
		tables.add(new GameDaoFactory.GameEntity(true));
		tables.add(new DictionaryDb.MeanEntry(true));
		tables.add(new WordDataManager.WordRecord(true));
		tables.add(new WordDicFactory.WordDicEntry(true));
		tables.add(new SpeedManagerFactory.SpeedRecord(true));
		tables.add(new ReviewTableFactory.ReviewEntity(true));
		tables.add(new ParamTableFactory.ParamEntity(true));
		tables.add(new TraceTableFactory.TraceEntity(true));
		tables.add(new ConfigTable.ConfigRecord(true));
		tables.add(new IntentTable.IntentRecord(true));
		tables.add(new NoticeTable.NoticeRecord(true));
		tables.add(new MakeTable.MakeRecord(true));
	}

	@Override
	public void onCreateDatabase(SQLiteDatabase db) {
		created = true;
	}

	@Override
	public void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
		// version 1: nothing to upgrade yet
	}

	public GameDaoFactory.GameDao gameDao() {
		return GameDaoFactory.getDao(helper, dbHelper());
	}

	public DictionaryDb.MeanDao meanDao() {
		return DictionaryDb.getDao(helper, dbHelper());
	}

	public DictionaryDb.MeanDao getDictionaryDb() {
		return meanDao();
	}

	public WordDicFactory.WordDicDao wordDicDao() {
		return WordDicFactory.getDao(helper, dbHelper());
	}

	public WordDicFactory.WordDicDao wordTable() {
		return wordDicDao();
	}

	public WordDataManager.WordDao getWordTable() {
		return WordDataManager.getDao(helper, dbHelper());
	}

	public IntentTable.IntentDao intentDao() {
		return IntentTable.getDao(helper, dbHelper());
	}

	public ConfigTable.ConfigDao configDao() {
		return ConfigTable.getDao(helper, dbHelper());
	}

	public NoticeTable.NoticeDao noticeTable() {
		return NoticeTable.getDao(helper, dbHelper());
	}

	public ParamTableFactory.ParamTable paramTable() {
		return ParamTableFactory.getTable(helper, dbHelper());
	}

	public ReviewTableFactory.ReviewTable reviewTable() {
		return ReviewTableFactory.getTable(helper, dbHelper());
	}

	public SpeedManagerFactory.SpeedManager speedDao() {
		return SpeedManagerFactory.getManager(helper, dbHelper());
	}

	public TraceTableFactory.TraceTable traceTable() {
		return TraceTableFactory.getTable(helper, dbHelper());
	}

	public MakeTable.MakeDao makeTable() {
		return MakeTable.getDao(helper, dbHelper());
	}
}
