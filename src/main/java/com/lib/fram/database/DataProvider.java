/*
 * Defines the DDataEty table schema through SampleItem and builds five in-memory sample rows
 * through SampleLoader. getInstance creates one shared DataProvider on first use and returns a new
 * SampleLoader from it on every call. SampleLoader is an inner class, so it can only be created
 * through an existing DataProvider instance, which is why createLoader is an instance method.
 */
package com.lib.fram.database;

import android.database.Cursor;

import com.lib.with.util.DateTimes;

import java.util.ArrayList;

public class DataProvider {
    private static DataProvider dataProvider;

    private DataProvider() {
    }

    public static SampleLoader getInstance() {
		// Lazy creation without synchronization; only the DataProvider is kept, never the loader.
		if (dataProvider == null) {
			dataProvider = new DataProvider();
		}

		return dataProvider.createLoader();
	}

    private SampleLoader createLoader() {
        return new SampleLoader();
    }

    public static class SampleItem extends NoticeRecord {
		private static final long serialVersionUID11 = 1L;

		public SampleItem() {
		}

		public SampleItem(DbHolder.DbHelper database) {
			super(database);
		}

		public SampleItem(Cursor cursor) {
			super(cursor);
		}

		public SampleItem(boolean defaultCon) {
			super(defaultCon);
		}

		@Override
		public String getTableName() {
			return "DDataEty";
		}

		@Override
		public String getCreateSql() {
			// Eight columns, matching the names in getColumns; type and state default to 0 when an
			// insert omits them.
			return "CREATE TABLE [" + getTableName()
					+ "] ("
		            + " [id] INTEGER PRIMARY KEY,"
		            + " [title] TEXT,"
		            + " [subTitle] TEXT,"
		            + " [rightTitle] TEXT, "
					+ " [type] INTEGER DEFAULT 0,"
					+ " [state] INTEGER DEFAULT 0,"
					+ " [regDate] TEXT,"
					+ " [regTime] TEXT)";
		}
	
		@Override
		public String[] getColumns() {
			String[] columns = { "id", "title", "subTitle", "rightTitle", "type", "state", "regDate", "regTime"};
			
			return columns;
		}

		public SampleItem asSampleItem(DbTable item) {
			return (SampleItem) item;
		}

		/**
		 * Each element is cast, so any element that is not a SampleItem raises ClassCastException;
		 * an empty input gives an empty list.
		 */
		public ArrayList<SampleItem> castList(ArrayList<DbTable> list) {
			ArrayList<SampleItem> sampleList = new ArrayList<SampleItem>();

			for (int i = 0; i < list.size(); ++i) {
				sampleList.add((SampleItem) list.get(i));
			}

			return sampleList;
		}

		@Override
		public DbTable fromCursor(Cursor cursor) {
			// The cursor constructor hands the cursor to the parent, and each field is then read
			// back through its getter and written through its setter.
			NoticeRecord dbTable = new SampleItem(cursor);
			
			dbTable.setId(dbTable.getId());

            dbTable.setTitle(dbTable.getTitle());
			dbTable.setSubTitle(dbTable.getSubTitle());
            dbTable.setRightTitle(dbTable.getRightTitle());
			dbTable.setType(dbTable.getType());
			dbTable.setState(dbTable.getState());

			dbTable.setRegDate(dbTable.getRegDate());
			dbTable.setRegTime(dbTable.getRegTime());

			return dbTable;
		}

		/**
		 * All three index statements are null for this table.
		 */
		@Override
		public String getIndexSql1() {
			return null;
		}

		@Override
		public String getIndexSql2() {
			return null;
		}

		@Override
		public String getIndexSql3() {
			return null;
		}
}

    public class SampleLoader {

        private SampleLoader() {
        }

        public ArrayList<SampleItem> loadSamples() {
            ArrayList<SampleItem> samples = new ArrayList<SampleItem>();

            // Builds ids 1 to 5; for i = 2 the item has id 3, title "Title3", type 3 and state 3.
            for(int i = 0; i < 5; i ++) {
                SampleItem item = new SampleItem(true);
                item.setId(i + 1);
                item.setTitle("Title" + (i + 1));
                item.setSubTitle("SubTitle" + (i + 1));
                item.setRightTitle("RightTitle" + (i + 1));
                item.setType(i + 1);
                item.setState(i + 1);

                // Date and time come from two separate DateTimes.now() calls at build time and are
                // not read from the database.
                item.setRegDate(DateTimes.now().getDateString());
                item.setRegTime(DateTimes.now().getTimeString());

                samples.add(item);
            }

            return samples;
        }
    }
}
