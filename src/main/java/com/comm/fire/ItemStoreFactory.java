/*
 * Reads and writes speed records by wrapping each request in a new ItemQueryTask and passing the
 * outcome to one ItemListener. ItemStore builds either a padded key (fetch) or a filled
 * SpeedRecord (insert, update) and starts the task. ItemQueryTask converts the ContentValues from
 * its CacheRequest base into SpeedRecord objects, then calls its own callback. Every request
 * method overwrites the stored listener, so a later call replaces the listener that an earlier,
 * still pending request will notify. A task drops its callback once a result arrives with the
 * cached flag set.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.SpeedManagerFactory;
import com.lib.base.cont.PreferenceStore;
import com.lib.fram.database.NoticeRecord;
import com.lib.google.fire.CacheRequest;
import com.lib.with.util.PaddedNumberFactory2;

import java.util.ArrayList;

/**
 * 속도 기록(SpeedRecord)을 저장하고 조회하는 팩토리입니다.
 *
 * 내부 클래스 구조:
 *   - ItemStore (PreferenceStore): 기록 조회/삽입/갱신 요청 후 결과를 리스너로 전달
 *   - ItemQueryTask (CacheRequest): 요청 결과를 SpeedRecord로 변환해 콜백으로 전달
 */
public class ItemStoreFactory
{
    /**
     * The outer class only hosts static factories and nested types, so it is never instantiated.
     */
    private ItemStoreFactory()
    {}

    /**
     * ItemStore 인스턴스 생성
     */
    public static ItemStore newItemStore(Context ctx)
    {
        return new ItemStore(ctx);
    }

    /**
     * 속도 기록 테이블 요청 작업 생성
     */
    public static ItemQueryTask newItemQuery(Context ctx, ItemQueryTask.ItemQueryCallback callback)
    {
        return new ItemQueryTask(ctx, callback);
    }

    /**
     * ItemStore: 속도 기록을 조회하거나 저장하는 요청을 수행
     */
    public static class ItemStore extends PreferenceStore
    {
        private static final int KEY_WIDTH = 4;    // 키는 4자리 숫자 고정 (예: "0001")

        /**
         * Shared by fetch, insert and update. Whichever of them ran last decides who receives
         * every later notification, including replies to earlier requests.
         */
        private ItemListener listener;

        private ItemStore(Context ctx)
        {
            super(ctx);
        }

        /**
         * "0001" 형식의 4자리 문자열을 생성
         */
        private String formatKey(int no)
        {
            return  PaddedNumberFactory2.getPaddedNumber(KEY_WIDTH, no).toPaddedString();
        }

        /**
         * 결과 콜백 실행
         */
        private void notifyListener(boolean isTask, int result, SpeedManagerFactory.SpeedRecord record)
        {
            // A null listener is allowed, and results are then dropped without notice.
            if(listener != null)
                listener.onItem(isTask, result, record);
        }

        /**
         * [1] 특정 키(steps)에 해당하는 기록 조회
         */
        public void fetch(int steps, ItemListener listener)
        {
            this.listener = listener;

            // A new task is created per call. The key passed to loadByKey is steps, padded by
            // formatKey to KEY_WIDTH digits.
            ItemStoreFactory.newItemQuery(
                context,
                new ItemQueryTask.ItemQueryCallback()
                {
                    @Override
                    public boolean onQueryResult(boolean result,
                                                 SpeedManagerFactory.SpeedRecord single,
                                                 ArrayList<SpeedManagerFactory.SpeedRecord> list,
                                                 ArrayList<ContentValues> json)
                    {
                        // Needs both a true result and a non-null list, yet what is delivered is
                        // the single converted row. That row is null when the response carried no
                        // single ContentValues. When either check fails, no notification is sent.
                        if(result && list != null)
                            notifyListener(true, 1, single);

                        // This false becomes the return value of ItemQueryTask.queryDatabase. What
                        // CacheRequest does with it is decided there.
                        return false;
                    }
                }
            ).loadByKey(formatKey(steps));
        }

        /**
         * [2] 수동으로 리스너 설정
         */
        public void setListener(ItemListener listener)
        {
            this.listener = listener;
        }

        /**
         * [3] 새 기록 삽입 요청
         */
        public void insert(String stage,
                           int many,
                           int best,
                           int avg,
                           ItemListener listener)
        {
            this.listener = listener;

            // The stage set on this record is also passed as the key of the request below.
            SpeedManagerFactory.SpeedRecord record = new SpeedManagerFactory.SpeedRecord(true);

            record.setStage(stage);
            record.setMany(many);
            record.setBest(best);
            record.setAvg(avg);

            // Uses loadByKeyFromTable with the record and its stage, while update uses
            // loadByKeyFromTableCached with the same arguments.
            ItemStoreFactory.newItemQuery(
                context,
                new ItemQueryTask.ItemQueryCallback()
                {
                    // Unlike fetch, every reply notifies. isTask mirrors the result flag, the code
                    // is always 0, and no record is passed.
                    @Override
                    public boolean onQueryResult(boolean result,
                                                 SpeedManagerFactory.SpeedRecord single,
                                                 ArrayList<SpeedManagerFactory.SpeedRecord> list,
                                                 ArrayList<ContentValues> json)
                    {
                        // 저장 성공
                        if(result)
                            notifyListener(true, 0, null);
                        // 저장 실패
                        else
                            notifyListener(false, 0, null);

                        return false;
                    }
                }
            ).loadByKeyFromTable(record, record.getStage());
        }

        /**
         * [4] 기록 저장 요청 (결과와 무관하게 리스너 호출)
         */
        public void update(String stage,
                           int many,
                           int best,
                           int avg,
                           ItemListener listener)
        {
            this.listener = listener;

            SpeedManagerFactory.SpeedRecord record = new SpeedManagerFactory.SpeedRecord(true);

            record.setStage(stage);
            record.setMany(many);
            record.setBest(best);
            record.setAvg(avg);

            ItemStoreFactory.newItemQuery(
                context,
                new ItemQueryTask.ItemQueryCallback()
                {
                    @Override
                    public boolean onQueryResult(boolean result,
                                                 SpeedManagerFactory.SpeedRecord single,
                                                 ArrayList<SpeedManagerFactory.SpeedRecord> list,
                                                 ArrayList<ContentValues> json)
                    {
                        // The result flag is ignored here, so a listener of update receives true
                        // and 0 for a failed reply as well.
                        notifyListener(true, 0, null);

                        return false;
                    }
                }
            ).loadByKeyFromTableCached(record, record.getStage());
        }

        /**
         * isTask comes with a numeric code and a record. The code is 1 from fetch and 0 from
         * insert and update, and only fetch supplies a record.
         */
        public interface ItemListener
        {
            void onItem(boolean isTask, int result, SpeedManagerFactory.SpeedRecord data);
        }
    }

    /**
     * ItemQueryTask: 속도 기록 테이블 요청을 수행하는 작업자 (CacheRequest 기반)
     */
    public static class ItemQueryTask extends CacheRequest
    {
        /**
         * Not final, because queryDatabase sets it to null after a cached result. From then on,
         * further results skip the callback and return true.
         */
        private ItemQueryCallback callback;

        private ItemQueryTask(Context ctx, ItemQueryCallback callback)
        {
            super(ctx);

            this.callback = callback;
        }

        /**
         * 결과 ContentValues를 Record로 변환
         */
        private ArrayList<SpeedManagerFactory.SpeedRecord> toRecords(ArrayList<ContentValues> sources)
        {
            // Null input yields an empty list, never null. The raw ContentValues list passed
            // alongside it to the callback may still be null.
            if(sources != null)
                return AppDatabase.getInstance(context).speedDao().toRecords(sources);

            return new ArrayList<>();
        }

        private SpeedManagerFactory.SpeedRecord toRecord(ContentValues source)
        {
            // A missing single row maps to null, which fetch passes straight to its listener.
            if(source == null)
                return null;

            return AppDatabase.getInstance(context).speedDao().toRecord(source);
        }

        @Override
        public NoticeRecord getDatabase()
        {
            // Supplies a blank SpeedRecord made with the no-argument constructor, unlike the
            // true-argument records built for insert and update.
            return new SpeedManagerFactory.SpeedRecord();
        }

        /**
         * 요청 결과 콜백 처리
         */
        @Override
        public boolean queryDatabase(boolean result, ContentValues source, ArrayList<ContentValues> sources, boolean cached)
        {
            // With no callback (never set, or cleared after a cached result) this returns true.
            // Otherwise it returns the callback's answer, which every callback in this file makes
            // false.
            if(callback != null)
            {
                // 콜백 호출
                boolean resulted = callback.onQueryResult(result, toRecord(source), toRecords(sources), sources);

                // 작업이 완료되면 참조 해제
                if(cached == true)
                    callback = null;

                return resulted;
            }

            return true;
        }

        public interface ItemQueryCallback
        {
            boolean onQueryResult(boolean result,
                                  SpeedManagerFactory.SpeedRecord single,
                                  ArrayList<SpeedManagerFactory.SpeedRecord> list,
                                  ArrayList<ContentValues> json);
        }
    }

}
