/*
 * Keeps one user's profile values in preferences: name, rank, trophy count and user id.
 * Constructing a UserRecord writes a generated default id when no id is stored, so later
 * constructions find that id and keep it. Names are cut to MAX_NAME_LENGTH characters when read,
 * and the app version comes from AppInfo rather than from preferences.
 */
package com.comm.init;

import android.content.Context;

import com.comm.neural.NounDictionary;
import com.lib.base.cont.PreferenceStore;
import com.lib.with.ctil.SyllableGenerator;
import com.lib.with.util.AppInfo;
import com.lib.with.util.DateTimes;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class UserRecords {

    /**
     * Applied when the name is read, not when it is written, so the full name stays stored.
     */
    public static final int MAX_NAME_LENGTH = 10;

    private UserRecords() { }

    public static UserRecord createRecord(Context context) {

        return new UserRecord(context);
    }

    public static class UserRecord extends PreferenceStore {

        public interface RankListener {

            void onRankChanged(int rank);
        }

        private ArrayList<String> entries = new ArrayList<String>();

        private RankListener rankListener;

        private UserRecord(Context context) {
            super(context);

            // Runs on every construction but writes only when the stored id is empty or missing.
            if (!StringUtils.hasText(getUserId())) {

                // 최초 사용자
                // 디폴트 사용자 아이디를 만들어 놓자.
                setUserId(buildDefaultUserId());
            }
        }

        private void reset() {

        }

        public boolean hasName() {

            if (StringUtils.hasText(getName())) {

                return true;
            }

            return false;
        }

        public void setName(String name) {

            this.putString("name", name);
        }

        public String getName() {

            String name = this.getStringOrDefault("name", "");

            // A 12-character stored name, for example, reads as its first 10 characters.
            return (name.length() > MAX_NAME_LENGTH) ? name.substring(0, MAX_NAME_LENGTH) : name;
        }

        public void setRank(int rank) {

            this.putInt("rank", rank);
        }

        /**
         * Text that is not a whole number, including null or text with spaces around it, is logged
         * and leaves the stored rank unchanged.
         */
        public void setRankFromString(String rank) {

            try {

                setRank(Integer.parseInt(rank));

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        public int getRank() {

            return this.getInt("rank", 0);
        }

        public void setTrophy(int trophy) {

            this.putInt("trophy", trophy);
        }

        public int getTrophy() {

            return this.getInt("trophy", 0);
        }

        public String buildDefaultUserId() {

            // A compact millisecond timestamp followed by the text that SyllableGenerator.generate
            // produces from 2 and the noun dictionary's list.
            return DateTimes.now().compactMillisKey() + SyllableGenerator.getGenerator().generate(2, NounDictionary.getInstance(context).getNouns());
        }

        public void setUserId(String userId) {

            this.putString("userId", userId);
        }

        public String getUserId() {

            return this.getStringOrDefault("userId", "");
        }

        public int getVersion() {

            // Read from AppInfo on each call; it is not kept in preferences.
            return AppInfo.getInstance(context).getVersionCode();
        }
    }

}
