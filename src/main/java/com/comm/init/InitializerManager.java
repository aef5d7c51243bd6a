/*
 * Runs a fixed series of startup jobs in order: database cleanup, default parameters, a score
 * upload tagged "UProjectInit", and then three saved records holding canned Korean questions and
 * answers about ads and complaints. getInitializer returns a new Initializer on each call; only
 * the manager object is shared.
 */
package com.comm.init;

import android.content.Context;

import com.base.cont.DataMaintenance;
import com.comm.fire.ParamStoreFactory;
import com.comm.fire.RecordSyncFactory;
import com.comm.fire.ScoreUploadFactory;

public class InitializerManager {

    private static InitializerManager instance;

    private InitializerManager() {

    }

    private Initializer createInitializer(Context context) {

        return new Initializer(context);
    }

    public static Initializer getInitializer(Context context) {

        if (instance == null) {

            instance = new InitializerManager();
        }

        return instance.createInitializer(context);
    }

    public class Initializer {

        private Context context;

        private Initializer(Context context) {

            this.context = context;
        }

        /**
         * Nothing here checks whether these jobs already ran, so each call repeats the cleanup,
         * the upload and all three saves.
         */
        public Initializer runStartupTasks() {

            DataMaintenance.getInstance(context).runCleanup();

            ParamStoreFactory.newParamStore(context).initDefaults();

            ScoreUploadFactory.newScoreUpload(context).upload("UProjectInit", "None", null);

            // Each record uses its own new sync task; the first number stays 1 while the second
            // runs 1, 2 and 3.
            RecordSyncFactory.newSyncTask(context).saveRecord(1, 1, "광고가 너무 많이 나와요", "광고가 많이 나와서 불편하셨나요? 저희 앱은 무료이기 때문에, 광고가 없으면, 시스템을 운영할 수가 없습니다.\n게임 종료 이후에 1번만 발생하니, 조금만 기다려 주세요. 감사합니다.", "조금만 기다려 주세요.");

            RecordSyncFactory.newSyncTask(context).saveRecord(1, 2, "광고를 제거할 수 없나요?", "광고 제거를 원하시나요? 메뉴에서 광고제거 버튼을 눌러, 유료 결제를 하시면 광고를 모두 제거할 수 있습니다. 감사합니다.", "유료 구매를 하시면 됩니다.");

            RecordSyncFactory.newSyncTask(context).saveRecord(1, 3, "불만 있으신가요?", "오른쪽 위의 버튼을 눌러 불만 제보를 해 주세요. 감사합니다.", "불만 제보를 해 주세요.");

            return this;
        }
    }
}
