package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.ReviewTableFactory;
import com.lib.with.util.AssetHelper;
import com.lib.with.util.JsonUtil;
import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 이 클래스는 assets 디렉토리에 있는 JSON 리뷰 데이터를
 * 로컬 DB의 리뷰 테이블에 삽입하는 작업을 담당합니다.
 */
public class ReviewImporter
{
    /**
     * Created lazily on the first getTask. It holds no state and only builds tasks.
     */
    private static ReviewImporter instance;

    private ReviewImporter()
    {
    }

    private ReviewImportTask newTask(Context ctx)
    {
        return new ReviewImportTask(ctx);
    }

    public static ReviewImportTask getTask(Context ctx)
    {
        if(instance == null)
            instance = new ReviewImporter();

        return instance.newTask(ctx);
    }

    /**
     * JSON 파일을 읽고 DB에 삽입하는 내부 작업 클래스
     */
    public class ReviewImportTask
    {
        /**
         * When true, every row is read back and logged after the insert, so the cost grows with
         * table size.
         */
        private boolean logEnabled = true; // 삽입 후 조회 결과 로그 출력 여부

        private Context context;
        private ArrayList<ContentValues> pending;

        private ReviewImportTask(Context ctx)
        {
            pending = new ArrayList<>();
            context = ctx;
        }

        /**
         * JSON 에셋 리뷰 데이터를 파싱하여 로컬 DB에 insert
         */
        public ReviewImportTask importReviews()
        {
            // v.s. 0: 기존 DB 비우기
            AppDatabase.getInstance(context).reviewTable().deleteAll();

            // v.s. 1: Assets 폴더에서 JSON 로드
            String json = AssetHelper.getReader(context).readText("mcuword-DReviewEty-export.json");
            Logger2.error("=====>", "Review Data loading..");

            // Parse errors are only printed. Rows parsed before the error stay in pending and are
            // inserted into the already emptied table, so a bad file leaves it partial or empty.
            try
            {
                // Top-level keys are only iterated; each value must be a JSON object text, which
                // becomes one row.
                JSONObject map = new JSONObject(json); // JSON 파싱
                Iterator<String> keys = map.keys();

                // Used only for progress logging, once every 100 rows (at 100, 200, ...).
                int count = 0;

                while(keys.hasNext())
                {
                    // v.s. 2: 키별로 리뷰 객체 추출
                    count++;

                    final String KEY = keys.next();
                    String value = map.getString(KEY);

                    // JSON → ContentValues 변환 후 리스트에 추가
                    ContentValues contentValues = JsonUtil.createJsonReader(value).toContentValues();

                    pending.add(contentValues);

                    // v.s. 로딩 카운트 표시
                    if(count % 100 == 0)
                        Logger2.error("Data load count: " + Statistics.of(count).format());
                }

                Logger2.error("=====>", "Data loaded. Inserting..");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // v.s. 3: 로컬 DB에 삽입
            AppDatabase.getInstance(context).reviewTable().insertAll(pending);

            Logger2.error("Review Insert complete, count: ", Statistics.of(AppDatabase.getInstance(context).reviewTable().count()).format());

            // v.s. 4: 삽입 데이터 확인 (로그 활성 시)
            if(logEnabled)
            {
                ArrayList<ReviewTableFactory.ReviewEntity> inserted = AppDatabase.getInstance(context).reviewTable().selectAll();

                for(int i = 0; i < inserted.size(); i++)
                {
                    Logger2.error(inserted.get(i));
                }
            }

            return this;
        }
    }
}
