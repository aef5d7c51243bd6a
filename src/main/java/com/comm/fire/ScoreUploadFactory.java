/*
 * Sends user reviews to a review table and reads them back as ReviewEntity objects.
 * ScoreUploadTask offers refresh, loadAll and upload. Each stores the given UploadListener, then
 * starts a new ScoreQueryTask whose callback reports through that listener. Because the listener
 * is one shared field, the newest call decides who hears about every pending result.
 * ScoreQueryTask wraps CacheRequest, converts ContentValues, calls its callback and drops it once
 * the doClose flag is set.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.ReviewTableFactory;
import com.comm.init.UserRecords;
import com.solvetro.score.GoogleGameManager;
import com.lib.base.cont.PreferenceStore;
import com.lib.fram.database.NoticeRecord;
import com.lib.google.fire.CacheRequest;
import com.lib.with.util.DateTimes;
import com.lib.with.util.Logger2;

import java.util.ArrayList;

/**
 * 리뷰 작성 및 조회를 담당하는 팩토리 클래스입니다.
 *
 * - ScoreQueryTask: 리뷰 테이블 요청 결과를 ReviewEntity로 변환해 콜백으로 전달
 * - ScoreUploadTask: 리뷰 작성, 전체 조회 등의 요청을 수행하고 결과를 리스너로 전달
 */
public class ScoreUploadFactory
{
    private ScoreUploadFactory()
    {}

    /**
     * 리뷰 요청 작업 생성
     */
    public static ScoreUploadTask newScoreUpload(Context ctx)
    {
        return new ScoreUploadTask(ctx);
    }

    /**
     * 리뷰 테이블 요청 작업 생성
     */
    public static ScoreQueryTask newScoreQuery(Context ctx, ScoreQueryTask.ScoreQueryCallback callback)
    {
        return new ScoreQueryTask(ctx, callback);
    }


    /**
     *  유저가 작성한 리뷰를 저장 요청하고, 리뷰 목록을 불러오는 작업 매니저
     */
    public static class ScoreUploadTask extends PreferenceStore
    {
        /**
         * Overwritten by refresh, loadAll and upload, so only the latest caller is notified.
         */
        private UploadListener listener;

        private ScoreUploadTask(Context ctx)
        {
            super(ctx);
        }

        private void notifyListener(boolean isSuccess,
                                    int result,
                                    ArrayList<ReviewTableFactory.ReviewEntity> data)
        {
            // A null listener is allowed, and notifications are then dropped.
            if(listener != null)
                listener.onUpdate(isSuccess, result, data);
        }

        /**
         * [0] 상태 확인 요청 후 성공하면 리스너 호출
         */
        public void refresh(UploadListener listener)
        {
            this.listener = listener;

            ScoreUploadFactory.newScoreQuery(
                    context,
                    new ScoreQueryTask.ScoreQueryCallback()
                    {
                        @Override
                        public boolean onQueryResult(boolean result,
                                                     ReviewTableFactory.ReviewEntity single,
                                                     ArrayList<ReviewTableFactory.ReviewEntity> list,
                                                     ArrayList<ContentValues> json)
                        {
                            // refresh notifies only on success, with code 1 and no data, so the
                            // loaded rows are not passed on here.
                            if(result)
                                notifyListener(true, 1, null);

                            return false;
                        }
                    }
            ).loadAllCached();
        }

        /**
         * [1] 리뷰 전체를 불러와 로그로 출력한 뒤 리스너에 전달
         */
        public void loadAll(UploadListener listener)
        {
            this.listener = listener;

            ScoreUploadFactory.newScoreQuery(
                    context,
                    new ScoreQueryTask.ScoreQueryCallback()
                    {
                        @Override
                        public boolean onQueryResult(boolean isLoaded,
                                                     ReviewTableFactory.ReviewEntity single,
                                                     ArrayList<ReviewTableFactory.ReviewEntity> reviews,
                                                     ArrayList<ContentValues> json)
                        {
                            // The list is never null at this point, because toRecords returns an
                            // empty list for null input. Rows are logged only when isLoaded is
                            // true.
                            if(isLoaded && reviews != null)
                            {
                                for(int i = 0; i < reviews.size(); i++)
                                {
                                    Logger2.warn(
                                            reviews.get(i).getRegTime(),
                                            reviews.get(i).getUserId(),
                                            reviews.get(i).getName(),
                                            reviews.get(i).getTrophy(),
                                            reviews.get(i).getVersion(),
                                            reviews.get(i).getMsg()
                                    );
                                }
                            }

                            // Sends true and 1 even when isLoaded is false, so the listener must
                            // judge by the list. The list is empty when no ContentValues came
                            // back.
                            notifyListener(true, 1, reviews);

                            return false;
                        }
                    }
            ).loadAllCached();
        }

        /**
         * [2] 리뷰를 작성해 등록 시각을 키로 저장 요청하는 메소드
         */
        public void upload(String msg, String intent, UploadListener listener)
        {
            this.listener = listener;

            ReviewTableFactory.ReviewEntity review = new ReviewTableFactory.ReviewEntity(true);

            // UserRecords.createRecord is called twice, once here for the user id and once below
            // for the version.
            review.setUserId(UserRecords.createRecord(context).getUserId());
            // The player name comes from GoogleGameManager, with the given literal used as the
            // fallback name.
            review.setName(GoogleGameManager.getClient(context).getPlayerNameOr("\uc5c6\uc74c"));
            review.setVersion(UserRecords.createRecord(context).getVersion());
            review.setMsg(msg);
            review.setIntent(intent);
            review.setOpen0Close1(0);
            // This time text is also the request key below, so two uploads made with the same time
            // text share a key.
            review.setRegTime(DateTimes.now().toText());

            ScoreUploadFactory.newScoreQuery(
                    context,
                    new ScoreQueryTask.ScoreQueryCallback()
                    {
                        @Override
                        public boolean onQueryResult(boolean result,
                                                     ReviewTableFactory.ReviewEntity single,
                                                     ArrayList<ReviewTableFactory.ReviewEntity> list,
                                                     ArrayList<ContentValues> json)
                        {
                            // Maps the result flag to both arguments: true with 1, or false with
                            // 0.
                            notifyListener(result, result ? 1 : 0, null);

                            return false;
                        }
                    }
            ).loadByKeyFromTableCached(review, review.getRegTime());
        }

        /**
         * Despite the names, the first argument is the success flag and the second is the numeric
         * code, as notifyListener passes them.
         */
        public interface UploadListener
        {
            void onUpdate(boolean isTask, int isSuccess, ArrayList<ReviewTableFactory.ReviewEntity> data);
        }
    }

    /**
     * 리뷰 테이블에 대한 요청 결과를 레코드로 변환해 전달하는 계층입니다.
     * CacheRequest를 상속받아 요청 흐름을 처리합니다.
     */
    public static class ScoreQueryTask extends CacheRequest
    {
        /**
         * Set to null after a doClose result, so further results reach no callback.
         */
        private ScoreQueryCallback callback;

        private ScoreQueryTask(Context ctx, ScoreQueryCallback callback)
        {
            super(ctx);

            this.callback = callback;
        }

        /**
         * Null input gives an empty list, which is why loadAll never sees a null list.
         */
        private ArrayList<ReviewTableFactory.ReviewEntity> toRecords(ArrayList<ContentValues> sources)
        {
            if(sources != null)
            {
                return AppDatabase.getInstance(context).reviewTable().toRecords(sources);
            }

            return new ArrayList<>();
        }

        private ReviewTableFactory.ReviewEntity toRecord(ContentValues source)
        {
            if(source == null)
                return null;

            return AppDatabase.getInstance(context).reviewTable().toRecord(source);
        }

        // 요청에 사용할 레코드 객체 반환
        @Override
        public NoticeRecord getDatabase()
        {
            return new ReviewTableFactory.ReviewEntity();
        }

        // 요청 결과 도착시 콜백 호출
        @Override
        public boolean queryDatabase(boolean result,
                                     ContentValues source,
                                     ArrayList<ContentValues> sources,
                                     boolean doClose)
        {
            // Returns the callback's answer, which every callback in this file makes false.
            // Without a callback it returns true.
            if(callback != null)
            {
                boolean check = callback.onQueryResult(result, toRecord(source), toRecords(sources), sources);
                if(doClose)
                {
                    callback = null;
                }

                return check;
            }

            return true;
        }

        /**
         * json is the unconverted ContentValues list passed alongside the converted rows.
         */
        public interface ScoreQueryCallback
        {
            boolean onQueryResult(boolean result,
                                  ReviewTableFactory.ReviewEntity single,
                                  ArrayList<ReviewTableFactory.ReviewEntity> list,
                                  ArrayList<ContentValues> json);
        }
    }

}
