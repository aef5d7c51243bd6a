package com.lib.google.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CacheRequestTest {

    public static class Notice extends NoticeRecord {
        public Notice() { super(true); }
        @Override public String getTableName() { return "notice"; }
        @Override public String[] getColumns() { return new String[]{"id", "title"}; }
        @Override public String getIndexSql1() { return null; }
        @Override public String getIndexSql2() { return null; }
        @Override public String getIndexSql3() { return null; }
        @Override public DbTable fromCursor(Cursor cursor) { return null; }
    }

    static class NoticeRequest extends CacheRequest {
        ArrayList<ContentValues> rows;

        NoticeRequest() { super(RuntimeEnvironment.getApplication()); }

        @Override public NoticeRecord getDatabase() { return new Notice(); }

        @Override
        public boolean queryDatabase(boolean sync, ContentValues data, ArrayList<ContentValues> values, boolean cached) {
            rows = values;
            return false;
        }
    }

    private static Notice notice(int id, String title) {
        Notice notice = new Notice();
        notice.setId(id);
        notice.setTitle(title);
        return notice;
    }

    @Test
    public void recordsWrittenByKeyAreReadBackAsAPageInKeyOrder() {
        NoticeRequest writer = new NoticeRequest();
        writer.loadByKeyFromTableCached(notice(3, "third"), "n3");
        writer.loadByKeyFromTableCached(notice(1, "first"), "n1");
        writer.loadByKeyFromTableCached(notice(2, "second"), "n2");
        shadowOf(Looper.getMainLooper()).idle();

        // from key n2 on, two records at most, ordered by key
        NoticeRequest reader = new NoticeRequest();
        reader.loadPagedByKey("n2", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reader.rows.size());
        assertEquals("second", reader.rows.get(0).getAsString("title"));
        assertEquals("third", reader.rows.get(1).getAsString("title"));
        assertEquals("3", reader.rows.get(1).getAsString("id"));

        // up to key n2, the first record only
        reader.loadPagedByOrder("n2", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reader.rows.size());
        assertEquals("first", reader.rows.get(0).getAsString("title"));
    }
}
