/*
 * Builds score trackers that each hold one speed record for the current stage, turn it into "Time"
 * and "Best" label text, and set the game speed from each finished time. A tracker is made with a
 * Context and can be given a listener. loadBestRecord then fetches the stage's record from the
 * item store and hands it back through notifyScore, which stores it on the tracker and forwards it
 * to the listener. updateScore reads that stored record, so it takes the default-speed branch
 * until a record has arrived. With value 0 it also writes the new average and count back through
 * saveRecord.
 */
package com.solvetro.score;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.SpeedManagerFactory;
import com.comm.fire.ItemStoreFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;

import java.util.ArrayList;

public class ScoreLabels {
public static final String TIME_PREFIX = "Time  ";
    public static final String BEST_PREFIX = "Best  ";

    private ScoreLabels() {
    }

    public static ScoreTracker create(Context context) {
        return new ScoreTracker(context);
    }

    public static class ScoreTracker {
        Context context;

        /**
         * Last record delivered by notifyScore; it is null until then, and getBestText and
         * updateScore both branch on that.
         */
        SpeedManagerFactory.SpeedRecord record;
        OnScoreListener listener;

        private ScoreTracker(Context context) {
            this.context = context;

        }

        public ScoreTracker setListener(OnScoreListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The record is stored before the callback runs, so a listener calling getBestText already
         * sees the new value.
         */
        private void notifyScore(int time, SpeedManagerFactory.SpeedRecord record) {
            this.record = record;
            if (listener != null)
                listener.onScore(time, record);
        }

        public ScoreTracker init() {
            return this;
        }

        public ScoreTracker loadBestRecord() {
            StageManager.StageInfo info = StageManager.getInstance(context).getCurrentStage();
            // The record comes back through the ItemListener callback rather than a return value,
            // and the callback always reports a time of 0.
            ItemStoreFactory.newItemStore(context).fetch(info.getStageLevel(), new ItemStoreFactory.ItemStore.ItemListener() {
                @Override
                public void onItem(boolean challenge, int many, SpeedManagerFactory.SpeedRecord record) {
                    notifyScore(0, record);
                }
            });
            return this;
        }

        /**
         * Copies every row of the local speed table into the item store, logging each row first
         * and making one update call per row; an empty table does nothing.
         */
        public void syncRecords() {
            ArrayList<SpeedManagerFactory.SpeedRecord> set = AppDatabase.getInstance(context).speedDao().getAll();
            for (int i = 0; i < set.size(); i++) {
                Logger2.error(set.get(i));
                ItemStoreFactory.newItemStore(context).update(set.get(i).getStage(), set.get(i).getMany(), set.get(i).getBest(), set.get(i).getAvg(), null);
            }
        }

        public void saveRecord(SpeedManagerFactory.SpeedRecord record) {
            if (record != null)
                ItemStoreFactory.newItemStore(context).insert(record.getStage(), record.getMany(), record.getBest(), record.getAvg(), null);
        }

        /**
         * Values above 100 are divided by ten and truncated, so 123 gives "Best  12". Values of
         * 100 or less keep a fraction, so 57 is passed to format(1) as 5.7.
         */
        public String getBestText() {
            if (record == null)
                return "" + BEST_PREFIX + "--";
            else {
                String bestText = "";
                if (record.getBest() > 100) {
                    bestText = BEST_PREFIX + ((int) (record.getBest() / 10.));
                } else bestText = "" + BEST_PREFIX + Statistics.of(record.getBest() / 10.).format(1);
                return bestText;
            }
        }

        /**
         * -1 always yields "0.0"; any other time is divided by ten first, so 85 becomes 8.5 before
         * formatting.
         */
        public String getTimeText(int time) {
            if (time == -1) {
                return "" + TIME_PREFIX + "0.0";
            }
            return "" + TIME_PREFIX + Statistics.of(time / 10.).format(1);
        }

        public void updateScore(int time, int value) {
            int delay = 20;
            if (record == null) {
                StageScore.get().setSpeed(delay).setDefault(true);
            } else {
                SpeedManagerFactory.SpeedRecord newRecord = new SpeedManagerFactory.SpeedRecord(true);
                newRecord.setStage(record.getStage());
                newRecord.setBest(record.getBest());

                // Worked example with best 50 and avg 70: f_com is 50/20 = 2.5 and maxLimit is 90.
                // Time 60 gives (90-60)*2.5 = 75, time 85 gives 12 and is raised to 20, and time
                // 95 is past maxLimit so it gets delay 20. Time 40 beats the best, so speed is 100
                // and 40 becomes the new best.
                double f_com = (50) / ((record.getAvg() - record.getBest()) * 1d);
                int maxLimit = record.getAvg() + record.getAvg() - record.getBest();
                int speed;
                if (time < record.getBest()) {
                    speed = 100;
                    StageScore.get().setSpeed(speed);
                    newRecord.setBest(time);
                } else {
                    if (time <= maxLimit) {
                        speed = (int) ((maxLimit - time) * f_com);
                        if (speed < 20)
                            speed = 20;

                    } else speed = delay;

                    StageScore.get().setSpeed(speed);
                }
                // Only value 0 updates the running average. With many 4 and avg 70, a time of 60
                // gives (280+60)/5 = 68 and many 5, and the new record is then saved.
                if (value == 0) {
                    int dtot = record.getAvg() * record.getMany();
                    int avg = (int) (((dtot + time) / ((double) (record.getMany() + 1))));
                    newRecord.setMany(record.getMany() + 1);
                    newRecord.setAvg(avg);

                    saveRecord(newRecord);
                }
            }
        }

        /**
         * Replays times 30 to 129 with value 1, so nothing is saved, while the held record's count
         * climbs from 1 to 100; each updateScore call runs on a tracker made by create.
         */
        public void startRecording() {
            record = new SpeedManagerFactory.SpeedRecord(true);
            record.setAvg(70);
            record.setBest(50);
            for (int i = 0; i < 100; i++) {
                record.setMany(i + 1);
                ScoreLabels.create(context).updateScore(30 + i, 1);
            }
        }

        public interface OnScoreListener {
            public void onScore(int time, SpeedManagerFactory.SpeedRecord record);
        }
    }

}
