/*
 * Sends named analytics events to Firebase Analytics. get lazily creates one EventTracker and uses
 * it only as the outer instance for a new TrackerSession, which fetches the FirebaseAnalytics
 * instance for the given context. Each log method passes send a fixed event name, or a fixed
 * prefix with an int appended, and send logs it with an empty parameter Bundle. logEventIfValid
 * forwards a caller's name only when StringUtils.isValid accepts it.
 */
package com.comm.fire;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.with.util.StringUtils;

public class EventTracker {
    private static EventTracker instance;

    private EventTracker() {
    }

    private TrackerSession createTracker(Context context) {
        return new TrackerSession(context);
    }

    /**
     * Each call builds a new session, so a session is tied to the context passed here.
     */
    public static TrackerSession get(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance.createTracker(context);
    }

    public class TrackerSession {
        private Context context;
        private FirebaseAnalytics firebaseAnalytics;

        private TrackerSession(Context context) {
            this.context = context;
            firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        }

        //track occurrence of each event
        private void send(String type) {
            // The Bundle stays empty, so events carry no parameters and differ only by name.
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent(type, params);
        }

        public void logActFavorApps() {
            send("forActFavor_apps");
        }

        public void logActFavorComplain() {
            send("forActFavor_complain");
        }

        public void logActFavorDic() {
            send("forActFavor_dic");
        }

        public void logActFavorHist() {
            send("forActFavor_hist");
        }

        public void logActFavorSetting() {
            send("forActFavor_setting");
        }

        public void logActFavorShare() {
            send("forActFavor_share");
        }

        public void logActFavorStore() {
            send("forActFavor_store");
        }

        public void logClickAppPromotion() {
            send("forClick_appPromotion");
        }

        /**
         * The int becomes part of the event name, so logClickChar(3) sends forClick_char3 and each
         * value counts as a separate event.
         */
        public void logClickChar(int value) {
            send("forClick_char" + value);
        }

        public void logClickGold1999() {
            send("forClick_gold1999");
        }

        public void logClickGold999() {
            send("forClick_gold999");
        }

        public void logClickOptionChar() {
            send("forClick_optionChar");
        }

        public void logClickOptionItem() {
            send("forClick_optionItem");
        }

        public void logClickOptionProfile() {
            send("forClick_optionProfile");
        }

        public void logClickOptionSetting() {
            send("forClick_optionSetting");
        }

        public void logClickReword() {
            send("forClick_reword");
        }

        /**
         * logClickScore(7) sends forClick_score7. logClickScore(2) produces the same name that
         * logClickScore2 sends.
         */
        public void logClickScore(int value) {
            send("forClick_score" + value);
        }

        public void logClickScore2() {
            send("forClick_score2");
        }

        /**
         * logClickStartGame(1) sends forClick_startGame1.
         */
        public void logClickStartGame(int value) {
            send("forClick_startGame" + value);
        }

        public void logClickTrophy() {
            send("forClick_trophy");
        }

        public void logGameAbort() {
            send("forGame_abort");
        }

        public void logGameAdview() {
            send("forGame_adview");
        }

        public void logGameEnd() {
            send("forGame_end");
        }

        public void logGameStart() {
            send("forGame_start");
        }

        /**
         * A name rejected by StringUtils.isValid is dropped without logging.
         */
        public void logEventIfValid(String type) {
            if (StringUtils.isValid(type)) {
                send(type);
            }
        }

        public void logSettingTalk() {
            send("forSetting_talk");
        }
    }
}
