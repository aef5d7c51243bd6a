/*
 * Loads a list of sound resources into a SoundPool and plays, stops or pauses them by their
 * position in that list. A SoundPlayer keeps three index-aligned lists: the resource IDs, the IDs
 * that SoundPool.load returned, and the stream ID of the latest play of each sound. load builds a
 * fresh pool and must run before any play, which both constructors do; play reloads when SoundPool
 * reports failure. The lazily created SoundPoolManager only supplies the enclosing instance that
 * SoundPlayer needs. Player methods other than playAfterDelay catch and print exceptions rather
 * than throw them.
 */
package com.lib.with.util;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;

public class SoundPoolManager {
    private static SoundPoolManager instance;

    public class SoundPlayer {
        private Context context;
        private SoundPool pool;
        private ArrayList<Integer> resourceIds;
        /**
         * Holds the values returned by pool.load, one per resource in the same order; the play
         * methods pass these to SoundPool.play.
         */
        private ArrayList<Integer> streamIds;
        /**
         * Stream IDs from the latest play of each index; 0 where nothing has played since the last
         * load.
         */
        private ArrayList<Integer> activeStreamIds;

        /**
         * Keeps the caller's list itself, so later changes to that list affect the next load.
         */
        private SoundPlayer(Context context, ArrayList<Integer> resourceIds) {
            this.context = context;
            this.resourceIds = resourceIds;
            load();
        }

        private SoundPlayer(Context context, int... resourceIds) {
            this.context = context;
            this.resourceIds = new ArrayList<>();
            for (int i : resourceIds) {
                this.resourceIds.add(Integer.valueOf(i));
            }
            load();
        }

        public SoundPlayer pauseAll() {
            try {
                for (int i = 0; i < this.activeStreamIds.size(); i++) {
                    this.pool.pause(this.activeStreamIds.get(i).intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public void play(int indexToPlay) {
            try {
                // Reload the pool and retry up to twice when playback fails
                int streamId = this.pool.play(this.streamIds.get(indexToPlay).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                // SoundPool.play returns 0 on failure. Each reload replaces the pool and resets
                // every stored stream ID to 0.
                if (streamId == 0) {
                    load();
                    streamId = this.pool.play(this.streamIds.get(indexToPlay).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                    if (streamId == 0) {
                        load();
                        streamId = this.pool.play(this.streamIds.get(indexToPlay).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
                // The stream ID is stored even when all three attempts returned 0. An out-of-range
                // index throws before this line, and the exception is printed.
                this.activeStreamIds.set(indexToPlay, Integer.valueOf(streamId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void playAtVolume(int indexToPlay, float volume) {
            try {
                // volume / 100 goes into the rate argument while both channel volumes stay at 1.0,
                // so 50 gives rate 0.5.
                int streamId = this.pool.play(this.streamIds.get(indexToPlay).intValue(), 1.0f, 1.0f, 0, 0, volume / 100.0f);
                this.activeStreamIds.set(indexToPlay, Integer.valueOf(streamId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void playLooped(int indexToPlay, int times, float rate) {
            try {
                // times is SoundPool's loop count: 0 plays once, n repeats n more times, and -1
                // loops until stopped.
                int streamId = this.pool.play(this.streamIds.get(indexToPlay).intValue(), 1.0f, 1.0f, 0, times, rate);
                this.activeStreamIds.set(indexToPlay, Integer.valueOf(streamId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The index is checked only when the timer finishes, inside play.
         */
        public void playAfterDelay(double delaySeconds, final int soundIndex) {
            HandlerTimerFactory.delayTimerSeconds(delaySeconds).setCallback(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                @Override
                public void onFinish() {
                    SoundPlayer.this.play(soundIndex);
                }
            });
        }

        /**
         * The pool cannot play after this; load() builds a new one.
         */
        public SoundPlayer release() {
            try {
                this.pool.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Stops the stream last started for that index; an index never played still holds 0.
         */
        public void stop(int indexToStop) {
            try {
                this.pool.stop(this.activeStreamIds.get(indexToStop).intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * One try wraps the whole loop, so an exception ends the loop at that index and skips the
         * rest.
         */
        public SoundPlayer stopAll() {
            try {
                for (int i = 0; i < this.activeStreamIds.size(); i++) {
                    this.pool.stop(this.activeStreamIds.get(i).intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ArrayList<Integer> getStreamIds() {
            return this.streamIds;
        }

        /**
         * Releases any existing pool before building a new one with 10 streams at most. A failure
         * part way through leaves fewer IDs than resources; a later play of a missing index then
         * throws IndexOutOfBoundsException, which is caught.
         */
        public void load() {
            this.streamIds = new ArrayList<>();
            this.activeStreamIds = new ArrayList<>();
            for (int i = 0; i < this.resourceIds.size(); i++) {
                this.activeStreamIds.add(Integer.valueOf(0));
            }
            if (this.pool != null) {
                this.pool.release();
            }
            this.pool = new SoundPool.Builder().setMaxStreams(10).build();
            try {
                for (int i = 0; i < this.resourceIds.size(); i++) {
                    this.streamIds.add(Integer.valueOf(this.pool.load(this.context, this.resourceIds.get(i).intValue(), 1)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SoundPoolManager() {
    }

    private SoundPlayer createPlayer(Context context, ArrayList<Integer> ids) {
        return new SoundPlayer(context, ids);
    }

    private SoundPlayer createPlayerFromIds(Context context, int... resourceIds) {
        return new SoundPlayer(context, resourceIds);
    }

    /**
     * Creates the shared manager on first use; each call returns a new player with its own pool.
     */
    public static SoundPlayer create(Context context, ArrayList<Integer> ids) {
        if (instance == null)
            instance = new SoundPoolManager();
        return instance.createPlayer(context, ids);
    }

    public static SoundPlayer createFromResIds(Context context, int... resourceIds) {
        if (instance == null)
            instance = new SoundPoolManager();
        return instance.createPlayerFromIds(context, resourceIds);
    }
}
