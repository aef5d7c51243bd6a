/*
 * Keeps a local notice table in step with a record table and posts new records to it. startSync
 * reloads every row. startLoad first asks for rows from the key after the newest local one and
 * reloads only when some come back. In both cases the local table is replaced wholesale, and the
 * local rows for the current-version key are returned through one ResultCallback. Keys take the
 * form level_number. RecordQueryTask turns each response into NoticeRecord objects for its
 * callback and drops that callback after a cached result.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.NoticeTable;
import com.comm.init.UserRecords;
import com.lib.base.cont.PreferenceStore;
import com.lib.fram.database.NoticeRecord;
import com.lib.google.fire.CacheRequest;
import com.lib.with.util.DateTimes;
import com.lib.with.util.ListUtil;
import com.lib.with.util.PaddedNumberFactory2;

import java.util.ArrayList;

/**
 * 기록 테이블(NoticeTable)을 동기화/조회하는 팩토리 클래스입니다.
 *
 * 이 클래스는 다음 두 가지 역할을 수행합니다:
 *
 * 1. 기록을 불러와 로컬 DB를 갱신하고 결과를 전달하는 동기화 작업 (RecordSyncTask)
 * 2. 기록 테이블 요청 결과를 레코드로 변환해 콜백으로 전달하는 작업 (RecordQueryTask)
 *
 * 주요 특징:
 *
 * - 기록 번호는 "앞자리_순번" 형식으로 관리됨 (예: "0001_0002")
 * - 다음 기록 번호는 마지막 기록 번호의 순번을 1 증가시켜 계산함
 *
 * 작동 흐름:
 *
 * - 동기화 요청 시:
 *      → startSync() → 기록 조회 → 로컬 DB 갱신 → 콜백
 *
 * - 기록 등록 시:
 *      → saveRecord() → 기록 저장 요청
 *
 */
public class RecordSyncFactory
{
    /**
     * Never instantiated; only the static factories and nested types are used.
     */
    private RecordSyncFactory()
    { }

    public static RecordSyncTask newSyncTask(Context ctx)
    {
        return new RecordSyncTask(ctx);
    }

    public static RecordQueryTask newQueryTask(Context ctx, RecordQueryTask.QueryCallback callback)
    {
        return new RecordQueryTask(ctx, callback);
    }

    /**
     * 기록을 불러와 로컬 DB에 저장하는 작업 클래스입니다.
     */
    public static class RecordSyncTask extends PreferenceStore
    {
        private static final int KEY_WIDTH = 4;   // 기록 번호 앞자리의 자리수
        private static final int VALUE_WIDTH = 4; // 기록 번호 순번의 자리수

        /**
         * Shared by startSync and startLoad. The most recent call's callback receives every later
         * result, including replies to earlier calls.
         */
        private ResultCallback listener;

        private RecordSyncTask(Context ctx)
        {
            super(ctx);
        }

        /**
         * 기록 번호 형식: "앞자리_순번" → 예: "0001_0000"
         */
        private String buildKey(int level, int number)
        {
            // For example, level 1 and number 2 give "0001_0002", matching the key format in the
            // class comment.
            return  PaddedNumberFactory2.getPaddedNumber(KEY_WIDTH, level).toPaddedString() +
                    "_" +
                    PaddedNumberFactory2.getPaddedNumber(VALUE_WIDTH, number).toPaddedString();
        }

        /**
         * 현재 버전 값을 앞자리로 하는 조회용 기록 번호 생성
         */
        private String buildCurrentKey()
        {
            // The first part is the version read from UserRecords. The second part comes from
            // getMaxValueText rather than from a padded number, so this key is not built by
            // buildKey.
            return  PaddedNumberFactory2.getPaddedNumber(KEY_WIDTH, UserRecords.createRecord(context).getVersion()).toPaddedString() +
                    "_" +
                    PaddedNumberFactory2.getPaddedNumber(VALUE_WIDTH, 0).getMaxValueText();
        }

        /**
         * 기존 기록 번호에서 다음 번호를 계산
         */
        private String nextKey(String key)
        {
            // Example: "0001_0002" splits into "0001" and "0002", which gives level 1 and number 2
            // and so returns "0001_0003".
            ArrayList<String> parts = ListUtil.of(key).split("_");

            // A null split, or any number of parts other than two, falls back to buildKey(0, 0)
            // without incrementing.
            if (parts == null || parts.size() != 2)
                return buildKey(0, 0); // 기본값 리턴

            int level = PaddedNumberFactory2.getPaddedNumberFromString(parts.get(0)).getValue();
            int number = PaddedNumberFactory2.getPaddedNumberFromString(parts.get(1)).getValue();

            return buildKey(level, number+1);
        }

        private void notifyResult(int resultCode, ArrayList<NoticeTable.NoticeRecord> records)
        {
            if(listener != null)
                listener.onResult(resultCode, records);
        }

        /**
         * Reads local rows only, using the same current-version key as the sync callbacks.
         */
        public ArrayList<NoticeTable.NoticeRecord> loadRecords()
        {
            return AppDatabase.getInstance(context).noticeTable().selectByKey(buildCurrentKey());
        }

        /**
         * 기록 전체를 불러와 → 로컬 DB를 갱신한 후 콜백 전달
         */
        public void startSync(ResultCallback callback)
        {
            this.listener = callback;

            RecordSyncFactory.newQueryTask(
                context,
                new RecordQueryTask.QueryCallback()
                {
                    @Override
                    public boolean onQueryResult(boolean result,
                                                         NoticeTable.NoticeRecord singleRecord,
                                                         ArrayList<NoticeTable.NoticeRecord> list,
                                                         ArrayList<ContentValues> sources)
                    {
                        // Local rows are replaced only when the response holds at least one
                        // ContentValues. After an empty or failed reply the old table stays, and
                        // the callback below still runs.
                        if(result && sources != null && sources.size() > 0)
                        {
                            if(!result || sources.size() <= 0)
                                return false;

                            // v.s. 1 - 기존 데이터 삭제 후 새로 삽입
                            AppDatabase.getInstance(context).noticeTable().deleteAll();
                            // insertAll receives the raw ContentValues list, not the converted
                            // NoticeRecord list.
                            AppDatabase.getInstance(context).noticeTable().insertAll(sources);
                        }

                        // v.s. 2 - 최신 결과 전달
                        ArrayList<NoticeTable.NoticeRecord> records = AppDatabase.getInstance(context).noticeTable().selectByKey(buildCurrentKey());
                        // Code 1 is sent whether or not the table changed. The records always come
                        // from the local table through buildCurrentKey.
                        notifyResult(1, records);

                        return false;
                    }
                }

            ).loadAllCached();
        }

        /**
         * 마지막 기록의 다음 번호부터 조회하고, 새 기록이 있으면 전체를 다시 불러와 로컬 DB를 갱신
         */
        public void startLoad(ResultCallback callback)
        {
            this.listener = callback;

            // The newest local row decides where the paged request starts.
            NoticeTable.NoticeRecord record = AppDatabase.getInstance(context).noticeTable().selectLast();

            // An empty table yields a fresh record keyed buildKey(0, 0), so the next line makes
            // the start key buildKey(0, 1).
            if(record == null)
            {
                record = new NoticeTable.NoticeRecord(true);

                record.setNoticeNo(buildKey(0, 0));
            }

            // Changes the key only on this in-memory record; nothing writes it back to the table.
            record.setNoticeNo(nextKey(record.getNoticeNo()));

            // The paged request gets the computed start key and 100 as its second argument.
            RecordSyncFactory.newQueryTask(
                context,
                new RecordQueryTask.QueryCallback()
                {
                    @Override
                    public boolean onQueryResult(boolean result,
                                                 NoticeTable.NoticeRecord singleRecord,
                                                 ArrayList<NoticeTable.NoticeRecord> list,
                                                 ArrayList<ContentValues> sources)
                    {
                        // Any returned row means new records exist. A second task then fetches all
                        // rows so the table can be rebuilt in full rather than appended to.
                        if(result && sources != null && sources.size() > 0)
                        {
                            RecordSyncFactory.newQueryTask(
                                context,
                                new RecordQueryTask.QueryCallback()
                                {
                                    @Override
                                    public boolean onQueryResult(boolean result,
                                                                         NoticeTable.NoticeRecord singleRecord,
                                                                         ArrayList<NoticeTable.NoticeRecord> list,
                                                                         ArrayList<ContentValues> sources)
                                    {
                                        // Same replace rule as startSync: delete and insert only
                                        // for a non-empty reply.
                                        if(result && sources != null && sources.size() > 0)
                                        {
                                            // v.s. 1 - 기존 데이터 삭제
                                            AppDatabase.getInstance(context).noticeTable().deleteAll();

                                            // v.s. 2 - 데이터 추가
                                            AppDatabase.getInstance(context).noticeTable().insertAll(sources);
                                        }

                                        // v.s. 3 - 콜백 호출
                                        ArrayList<NoticeTable.NoticeRecord> records = AppDatabase.getInstance(context).noticeTable().selectByKey(buildCurrentKey());
                                        notifyResult(1, records);

                                        return false;
                                    }
                                }
                            ).loadAllCached();
                        }
                        else  // 새 기록이 없을 때
                        {
                            // v.s. 1 - 콜백 호출
                            ArrayList<NoticeTable.NoticeRecord> records = AppDatabase.getInstance(context).noticeTable().selectByKey(buildCurrentKey());
                            // With no new rows nothing more is fetched, and the already stored
                            // current-version rows are returned with code 1.
                            notifyResult(1, records);
                        }

                        return false;
                    }
                }

            ).loadPagedByKey(record.getNoticeNo(), 100);  // 동기화 수행
        }

        /**
         * 새 기록을 작성해 저장 요청
         */
        public RecordSyncTask saveRecord(int level, int number, String quest, String answer, String tip)
        {
            // The key comes straight from level and number, so saving twice with the same pair
            // sends the same key. regTime is set to the current time text.
            NoticeTable.NoticeRecord record = new NoticeTable.NoticeRecord(true);

            record.setNoticeNo(buildKey(level, number));
            record.setQuest(quest);
            record.setAnswer(answer);
            record.setTip(tip);
            record.setRegTime(DateTimes.now().toText());

            // The null callback means the result is never reported. The method returns this at
            // once, so calls can be chained.
            RecordSyncFactory.newQueryTask(
                    context,
                    null
            ).loadByKeyFromTableCached(record, record.getNoticeNo());


            return this;
        }

        /**
         * resultCode is 1 on every call made in this class.
         */
        public interface ResultCallback
        {
            void onResult(int resultCode, ArrayList<NoticeTable.NoticeRecord> records);
        }
    }

    /**
     * 기록 테이블에 대한 요청을 수행하고 결과를 레코드로 변환해 콜백으로 전달하는 작업 클래스입니다.
     */
    public static class RecordQueryTask extends CacheRequest
    {
        private QueryCallback callback;

        private RecordQueryTask(Context ctx, QueryCallback callback)
        {
            super(ctx);

            this.callback = callback;
        }

        private ArrayList<NoticeTable.NoticeRecord> toRecords(ArrayList<ContentValues> sources)
        {
            if(sources != null)
            {
                return AppDatabase.getInstance(context).noticeTable().toRecords(sources);
            }

            return new ArrayList<>();
        }

        private NoticeTable.NoticeRecord toRecord(ContentValues source)
        {
            if(source == null)
                return null;

            return AppDatabase.getInstance(context).noticeTable().toRecord(source);
        }

        @Override
        public NoticeRecord getDatabase()
        {
            return new NoticeTable.NoticeRecord();
        }

        @Override
        public boolean queryDatabase(boolean result, ContentValues source, ArrayList<ContentValues> sources, boolean cached)
        {
            // Converts the single row and the list, then hands over both along with the raw
            // ContentValues. Without a callback it returns true.
            if(callback != null)
            {
                boolean check = callback.onQueryResult(result, toRecord(source), toRecords(sources), sources);

                // v.s. 콜백 완료시 콜백 객체를 초기화함
                if(cached)
                {
                    callback = null;
                }

                return check;
            }

            return true;
        }

        /**
         * sources is the unconverted ContentValues list, which startSync and startLoad check and
         * insert directly.
         */
        public interface QueryCallback
        {
            boolean onQueryResult(boolean result,
                                  NoticeTable.NoticeRecord singleRecord,
                                  ArrayList<NoticeTable.NoticeRecord> list,
                                  ArrayList<ContentValues> sources);
        }
    }
}
