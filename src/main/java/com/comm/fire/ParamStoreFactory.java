/*
 * Keeps ten app parameters, five ints and five strings, in preferences and exchanges them with a
 * parameter table through ParamQueryTask. initDefaults builds one ParamEntity per key and sends
 * each with no callback. load requests all rows, copies each recognized row into preferences, then
 * notifies a ParamLoadListener. The getters never touch the table: they return whatever load last
 * wrote, or 0 and an empty string before any load. ParamQueryTask converts ContentValues to
 * ParamEntity objects and forgets its callback after a cached result.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.ParamTableFactory;
import com.lib.base.cont.PreferenceStore;
import com.lib.fram.database.NoticeRecord;
import com.lib.google.fire.CacheRequest;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

/**
 * 앱 설정값(Param)을 로컬(Preferences)에 저장하고,
 * 파라미터 테이블의 값을 불러와 반영하는 팩토리 클래스입니다.
 *
 * - 내부 클래스 ParamStore는 Preferences 기반으로 int/String 파라미터 5개씩을 관리
 * - ParamQueryTask는 파라미터 테이블 요청 결과를 ParamEntity로 변환해 전달
 */
public class ParamStoreFactory
{
    /**
     * Only a holder for static factories and nested types, so it has no instances.
     */
    private ParamStoreFactory()
    {}

    public static ParamStore newParamStore(Context ctx)
    {
        return new ParamStore(ctx);
    }

    public static ParamQueryTask newParamQuery(Context ctx, ParamQueryTask.ParamQueryCallback callback)
    {
        return new ParamQueryTask(ctx, callback);
    }

    /**
     * 앱 설정 파라미터를 저장 요청하거나 불러와 Preferences에 반영하는 내부 클래스
     *
     * ------------------------------------------
     *  Param Keys:
     *   1. paramInt1
     *   2. paramInt2
     *   3. paramInt3
     *   4. paramInt4
     *   5. paramInt5
     *   6. paramStr1
     *   7. paramStr2
     *   8. paramStr3
     *   9. paramStr4
     *   10. paramStr5
     * ------------------------------------------
     */
    public static class ParamStore extends PreferenceStore
    {
        /**
         * Each key string is used both as a preferences key and as the param value of a table row.
         * load matches rows against these strings, so changing one breaks the link between a
         * stored row and its preference.
         */
        private static final String KEY_INT1 = "paramInt1";
        private static final String KEY_INT2 = "paramInt2";
        private static final String KEY_INT3 = "paramInt3";
        private static final String KEY_INT4 = "paramInt4";
        private static final String KEY_INT5 = "paramInt5";
        private static final String KEY_STR1 = "paramStr1";
        private static final String KEY_STR2 = "paramStr2";
        private static final String KEY_STR3 = "paramStr3";
        private static final String KEY_STR4 = "paramStr4";
        private static final String KEY_STR5 = "paramStr5";

        /**
         * Set by load and called once per successful load. A later load replaces it.
         */
        private ParamLoadListener listener;

        private ParamStore(Context ctx)
        {
            super(ctx);
        }

        /**
         * resultCode is always 1 here, because load is the only caller.
         */
        private void notifyListener(int resultCode)
        {
            if(listener != null)
                listener.onParamLoaded(resultCode);
        }

        /** int 값을 가진 파라미터 레코드 저장 요청 */
        private void saveIntParam(String key, int valueInt, String valueRef)
        {
            // Each call creates its own ParamQueryTask with a null callback. Nothing is told when
            // the save completes, and queryDatabase simply returns true for it.
            ParamTableFactory.ParamEntity record = new ParamTableFactory.ParamEntity(true);

            record.setParam(key);
            record.setValueInt(valueInt);
            record.setValueRef(valueRef);

            ParamStoreFactory.newParamQuery(
                context,
                null
            ).loadByKeyFromTableCached(record, record.getParam());
        }

        /** String 값을 가진 파라미터 레코드 저장 요청 */
        private void saveStrParam(String key, String valueStr, String valueRef)
        {
            // Same flow as saveIntParam, but fills valueStr instead of valueInt. valueInt keeps
            // whatever the ParamEntity constructor gave it.
            ParamTableFactory.ParamEntity record = new ParamTableFactory.ParamEntity(true);

            record.setParam(key);
            record.setValueStr(valueStr);
            record.setValueRef(valueRef);

            ParamStoreFactory.newParamQuery(
                    context,
                    null
            ).loadByKeyFromTableCached(record, record.getParam());
        }

        /** Preferences에 있는 int1 반환 */
        private int readInt1()
        {
            // The default 0 is what callers see until load has written a row for this key.
            return this.getInt(KEY_INT1, 0);
        }

        /** Preferences에서 int2 반환 */
        private int readInt2()
        {
            return this.getInt(KEY_INT2, 0);
        }

        /** Preferences에서 int3 반환 */
        private int readInt3()
        {
            return this.getInt(KEY_INT3, 0);
        }

        /** Preferences에서 int4 반환 */
        private int readInt4()
        {
            return this.getInt(KEY_INT4, 0);
        }

        /** Preferences에서 int5 반환 */
        private int readInt5()
        {
            return this.getInt(KEY_INT5, 0);
        }

        /** Preferences에서 문자열1 반환 */
        private String readStr1()
        {
            // An empty string is the fallback when no string was written under this key.
            return getStringOrDefault(KEY_STR1, "");
        }

        /** Preferences에서 문자열2 반환 */
        private String readStr2()
        {
            return getStringOrDefault(KEY_STR2, "");
        }

        /** Preferences에서 문자열3 반환 */
        private String readStr3()
        {
            return getStringOrDefault(KEY_STR3, "");
        }

        /** Preferences에서 문자열4 반환 */
        private String readStr4()
        {
            return getStringOrDefault(KEY_STR4, "");
        }

        /** Preferences에서 문자열5 반환 */
        private String readStr5()
        {
            return getStringOrDefault(KEY_STR5, "");
        }

        /** 정수1 값을 Preferences에 저장  */
        private void writeInt1(int value)
        {
            // Writes preferences only. The table row changes only through saveIntParam.
            this.putInt(KEY_INT1, value);
        }

        /** 정수2 값을 Preferences에 저장  */
        private void writeInt2(int value)
        {
            this.putInt(KEY_INT2, value);
        }

        /** 정수3 값을 Preferences에 저장  */
        private void writeInt3(int value)
        {
            this.putInt(KEY_INT3, value);
        }

        /** 정수4 값을 Preferences에 저장  */
        private void writeInt4(int value)
        {
            this.putInt(KEY_INT4, value);
        }

        /** 정수5 값을 Preferences에 저장  */
        private void writeInt5(int value)
        {
            this.putInt(KEY_INT5, value);
        }

        /** 문자열1 값을 Preferences에 저장  */
        private void writeStr1(String value)
        {
            // Called only from load, with the row's valueStr.
            this.putString(KEY_STR1, value);
        }

        /** 문자열2 값을 Preferences에 저장  */
        private void writeStr2(String value)
        {
            this.putString(KEY_STR2, value);
        }

        /** 문자열3 값을 Preferences에 저장  */
        private void writeStr3(String value)
        {
            this.putString(KEY_STR3, value);
        }

        /** 문자열4 값을 Preferences에 저장  */
        private void writeStr4(String value)
        {
            this.putString(KEY_STR4, value);
        }

        /** 문자열5 값을 Preferences에 저장  */
        private void writeStr5(String value)
        {
            this.putString(KEY_STR5, value);
        }

        /** 파라미터 초기화 (예시값) */
        public ParamStore initDefaults()
        {
            // Sends ten independent save requests in this order without waiting for any of them.
            // Each int key gets its own number as value and as ref text; for example, paramInt3
            // gets 3 and "3".
            saveIntParam(KEY_INT1, 1, "1");
            saveIntParam(KEY_INT2, 2, "2");
            saveIntParam(KEY_INT3, 3, "3");
            saveIntParam(KEY_INT4, 4, "4");
            saveIntParam(KEY_INT5, 5, "5");
            // String keys store their digit as valueStr and as valueRef; for example, paramStr2
            // gets "2" twice.
            saveStrParam(KEY_STR1, "1", "1");
            saveStrParam(KEY_STR2, "2", "2");
            saveStrParam(KEY_STR3, "3", "3");
            saveStrParam(KEY_STR4, "4", "4");
            saveStrParam(KEY_STR5, "5", "5");

            // Returning this lets another call such as load be chained. The ten saves may still be
            // pending when that call starts.
            return this;
        }

        /**
         * 파라미터 레코드를 불러와 Preferences에 반영
         */
        public void load(ParamLoadListener listener)
        {
            // The listener is stored before the request is made, so it is in place when the
            // callback fires.
            this.listener = listener;

            ParamStoreFactory.newParamQuery(
                    context,
                    new ParamQueryTask.ParamQueryCallback()
                    {
                        @Override
                        public boolean onQueryResult(boolean result,
                                                     ParamTableFactory.ParamEntity single,
                                                     ArrayList<ParamTableFactory.ParamEntity> list,
                                                     ArrayList<ContentValues> json)
                        {
                            // A false result or a null list skips both the writes and the
                            // notification, so the listener only hears about successful loads.
                            if(result && list != null)
                            {
                                // 조회 결과를 DB가 아닌 Preferences에 저장함.
                                for(int i = 0; i < list.size(); i++)
                                {
                                    // Each row is compared with the ten keys in turn, and a row
                                    // matching none of them is ignored. If two rows share a key,
                                    // the later row wins because its write comes last.
                                    if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_INT1)) {
                                        writeInt1(list.get(i).getValueInt());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_INT2)) {
                                        writeInt2(list.get(i).getValueInt());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_INT3)) {
                                        writeInt3(list.get(i).getValueInt());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_INT4)) {
                                        writeInt4(list.get(i).getValueInt());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_INT5)) {
                                        writeInt5(list.get(i).getValueInt());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_STR1)) {
                                        writeStr1(list.get(i).getValueStr());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_STR2)) {
                                        writeStr2(list.get(i).getValueStr());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_STR3)) {
                                        writeStr3(list.get(i).getValueStr());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_STR4)) {
                                        writeStr4(list.get(i).getValueStr());
                                    } else if(StringUtil.of(list.get(i).getParam()).isEqual(KEY_STR5)) {
                                        writeStr5(list.get(i).getValueStr());
                                    }
                                }

                                // Listener 콜백 호출
                                notifyListener(1);
                            }

                            // This false goes back out as the return value of queryDatabase.
                            return false;
                        }
                    }
            ).loadAllCached();
        }

        /** 파라미터 int1 값 반환 */
        public int getInt1()
        {
            // Reads the preference, not the table, so the value reflects the table only after load
            // has written it.
            return readInt1();
        }

        /** 파라미터 str1 값 반환 */
        public String getStr1()
        {
            return readStr1();
        }

        /** 파라미터 int2 값 반환 */
        public int getInt2()
        {
            return readInt2();
        }

        /** 파라미터 str2 값 반환 */
        public String getStr2()
        {
            return readStr2();
        }

        /** 파라미터 int3 값 반환 */
        public int getInt3()
        {
            return readInt3();
        }

        /** 파라미터 str3 값 반환 */
        public String getStr3()
        {
            return readStr3();
        }

        /** 파라미터 int4 값 반환 */
        public int getInt4()
        {
            return readInt4();
        }

        /** 파라미터 str4 값 반환 */
        public String getStr4()
        {
            return readStr4();
        }

        /** 파라미터 int5 값 반환 */
        public int getInt5()
        {
            return readInt5();
        }

        /** 파라미터 str5 값 반환 */
        public String getStr5()
        {
            return readStr5();
        }

        /**
         * resultCode is 1 for a completed load; no other code is ever sent.
         */
        public interface ParamLoadListener
        {
            void onParamLoaded(int resultCode);
        }
    }


    /**
     * 파라미터 테이블 요청 결과를 ParamEntity로 변환해 전달하는 작업자
     */
    public static class ParamQueryTask extends CacheRequest
    {
        /**
         * Set to null in queryDatabase after a cached result, so any later call reaches no
         * callback.
         */
        private ParamQueryCallback callback;

        private ParamQueryTask(Context ctx, ParamQueryCallback callback)
        {
            super(ctx);

            this.callback = callback;
        }

        /**
         * Null input gives an empty list, so load's list check only fails if this method is
         * bypassed.
         */
        private ArrayList<ParamTableFactory.ParamEntity> toRecords(ArrayList<ContentValues> sources)
        {
            if(sources != null)
            {
                return AppDatabase.getInstance(context).paramTable().toRecords(sources);
            }

            return new ArrayList<>();
        }

        private ParamTableFactory.ParamEntity toRecord(ContentValues source)
        {
            if(source == null)
                return null;

            return AppDatabase.getInstance(context).paramTable().toRecord(source);
        }

        @Override
        public NoticeRecord getDatabase()
        {
            // The blank ParamEntity handed to CacheRequest through getDatabase.
            return new ParamTableFactory.ParamEntity();
        }

        @Override
        public boolean queryDatabase(boolean result, ContentValues source, ArrayList<ContentValues> sources, boolean cached)
        {
            if(callback != null)
            {
                boolean check = callback.onQueryResult(result, toRecord(source), toRecords(sources), sources);
                // Clearing after a cached result means any later call to queryDatabase on this
                // task goes to the return true below. It then does not run load's writes a second
                // time.
                if(cached)
                {
                    callback = null;
                }

                return check;
            }

            // Reached when the callback was null from the start, as in saveIntParam and
            // saveStrParam, or was cleared by an earlier cached result.
            return true;
        }

        /**
         * json carries the unconverted ContentValues list alongside the converted ParamEntity
         * rows.
         */
        public interface ParamQueryCallback
        {
            boolean onQueryResult(boolean result,
                                  ParamTableFactory.ParamEntity single,
                                  ArrayList<ParamTableFactory.ParamEntity> list,
                                  ArrayList<ContentValues> json);
        }
    }
}
