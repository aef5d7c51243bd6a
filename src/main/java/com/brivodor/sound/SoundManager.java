/*
 * Holds one shared SoundPlayer that plays short effects from sound pools and background music,
 * gated by two stored preferences. getInstance creates the player once and rebinds its context on
 * every call. loadSounds, or loadRawAssets for the typing pool, must run before effects can play,
 * because it sets the pause gate and the pools. Each play call then checks the gate and the sound
 * preference, passes the volume set by setVolume and resets that volume to 0. bindToggles wires
 * two buttons to flip the music and sound preferences and redraw their icons.
 */
package com.brivodor.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.lib.base.cont.PreferenceStore;
import com.lib.frag.parent.StateCheckerFactory;
import com.lib.with.util.AudioPlayerFactory;
import com.lib.with.util.SoundPoolManager;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoundManager {
    /**
     * Needed because SoundPlayer is a non-static inner class and must have an enclosing instance.
     */
    private static SoundManager _INSTANCE = null;

    private static SoundPlayer _PLAYER = null;

    private SoundManager() {
    }

    private SoundPlayer newPlayer(Context context) {
        return new SoundPlayer(context);
    }

    /**
     * Returns the player, not the manager. The first caller's context builds it, and every call
     * overwrites its context with the caller's, so later lookups use the most recent caller's
     * context.
     */
    public static SoundPlayer getInstance(Context context) {
        if (_INSTANCE == null) {
            _INSTANCE = new SoundManager();
        }

        if (_PLAYER == null) {
            _PLAYER = _INSTANCE.newPlayer(context);
        }

        _PLAYER.context = context;

        return _PLAYER;
    }

    public class SoundPlayer extends PreferenceStore {

        SoundPoolManager.SoundPlayer typingSound;
        SoundPoolManager.SoundPlayer miscSound;
        SoundPoolManager.SoundPlayer answerSound;
        SoundPoolManager.SoundPlayer endSound;
        SoundPoolManager.SoundPlayer tapSound;
        AudioPlayerFactory.AudioPlayer bgmPlayer;

        ViewAnimationFactory.AnimatedViewBuilder musicToggle;
        ViewAnimationFactory.AnimatedViewBuilder soundToggle;

        StateCheckerFactory.StateChecker volumeGate;

        /**
         * Volume for the next effect only; playEffect and playSoundEffect reset it to 0 after
         * every call, whether a sound played or not.
         */
        double volume;

        private SoundPlayer(Context context) {
            super(context);
        }

        /**
         * Plays only when the gate exists, is not paused and the sound preference is on. For
         * example, setVolume(0.5) followed by playMiscOne passes 0.5 to playAfterDelay, and a
         * second playMiscOne right after passes 0. Before loadSounds or loadRawAssets the gate is
         * null, so nothing plays.
         */
        private void playEffect(SoundPoolManager.SoundPlayer soundPlayer, int index) {
            if (volumeGate != null && !volumeGate.isPaused()) {
                if (isSoundOn()) {
                    soundPlayer.playAfterDelay(volume, index);
                }
            }
            volume = 0;
        }

        /**
         * Loads every pool first, then makes each button flip its preference and redraw both
         * icons.
         */
        public SoundPlayer bindToggles(ViewAnimationFactory.AnimatedViewBuilder music,
                                       ViewAnimationFactory.AnimatedViewBuilder sound) {

            loadSounds();

            musicToggle = music;
            soundToggle = sound;

            music.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    toggleMusic().updateIcons();
                }
            });

            soundToggle.setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    toggleSound().updateIcons();
                }
            });
            return this;
        }

        public SoundPlayer loadRawAssets(ArrayList<String> names) {

            // The gate is obtained here too, so the typing pool can play even if loadSounds has
            // not run.
            volumeGate = StateCheckerFactory.obtain(context);

            // Logs every raw resource name; the log does not affect which ids load.
            Field[] raw = R.raw.class.getFields();
            for (int loop = 0; loop < raw.length; loop++) {
                Log.i("Raw Asset: ", raw[loop].getName());
            }

            ArrayList<Integer> ints = new ArrayList<>();

            // Resolves each name to a raw resource id in list order; a name whose lookup throws is
            // skipped, which shifts every later id down by one position.
            for (int count = 0; count < names.size(); count++) {
                try {
                    ints.add(context.getResources().getIdentifier(names.get(count), "raw", context.getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Replaces the typing pool only; the other pools keep whatever loadSounds set.
            typingSound = SoundPoolManager.create(context, ints);

            return this;
        }

        public void stopAll() {
            stopBgm();
            stopSounds();
        }

        /**
         * Delegates to pauseBgm.
         */
        public void suspendBgm() {

            pauseBgm();
        }

        public void playMiscZero() {
            playEffect(miscSound, 0);
        }

        public void playMiscThird() {
            playEffect(miscSound, 3);
        }

        public void playEndSecond() {
            playEffect(endSound, 2);
        }

        public void playEndThird() {
            playEffect(endSound, 3);
        }

        public void playEndFourth() {
            playEffect(endSound, 4);
        }

        public void playTapSecond() {
            playEffect(tapSound, 2);
        }

        /**
         * Calls play on the music player, only while music is on and a player exists.
         */
        public SoundPlayer pauseBgm() {
            if (isMusicOn()) {
                if (bgmPlayer != null) {
                    bgmPlayer.play();
                }
            }

            return this;
        }

        public void releaseBgm() {
            if (bgmPlayer != null) {
                bgmPlayer.release();
            }
        }

        /**
         * When music is on, starts the track and registers a completion handler that calls
         * pauseBgm. pauseBgm calls play again while music is still on, so the track restarts after
         * it ends.
         */
        public SoundPlayer playBgm() {

            if (isMusicOn()) {
                if (bgmPlayer != null) {
                    bgmPlayer.setCompletionListener(new AudioPlayerFactory.AudioPlayer.CompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            pauseBgm();
                        }
                    });
                    bgmPlayer.start();
                }
            }

            return this;
        }

        public void stopBgm() {
            if (bgmPlayer != null) {
                bgmPlayer.pause();
            }
        }

        public void playEndFirst() {
            playEffect(endSound, 0);
        }

        public void playTapFirst() {
            playEffect(tapSound, 0);
        }

        public void playEndOne() {
            playEffect(endSound, 1);
        }

        public void playAnswerOne() {
            playEffect(answerSound, 1);
        }

        public void playAnswerSecond() {
            playEffect(answerSound, 2);
        }

        public void playAnswerThird() {
            playEffect(answerSound, 3);
        }

        public void playAnswerFourth() {
            playEffect(answerSound, 4);
        }

        public void playAnswerFifth() {
            playEffect(answerSound, 5);
        }

        public void playTapOne() {
            playEffect(tapSound, 1);
        }

        public void playClick() {
            playTapOne();
        }

        public void playAnswerZero() {
            playEffect(answerSound, 0);
        }

        /**
         * Same gate, preference check and volume reset as playEffect, but on the typing pool,
         * where loadRawAssets puts one sound per listed resource name.
         */
        public SoundPlayer playSoundEffect(int index) {

            if (volumeGate != null && !volumeGate.isPaused()) {
                if (isSoundOn()) {
                    typingSound.playAfterDelay(volume, index);
                }
            }
            volume = 0;

            return this;

        }

        public void playMiscLast() {
            playEffect(miscSound, 5);
        }

        public void playMiscFourth() {
            playEffect(miscSound, 4);
        }

        public void playMiscOne() {
            playEffect(miscSound, 1);
        }

        public void playMiscSecond() {
            playEffect(miscSound, 2);
        }

        /**
         * Each pool receives its ids in the listed order, and each play method passes a fixed
         * index into one of them. misc gets six ids (playMiscLast passes 5), end gets five
         * (playEndFourth passes 4), answer gets six and tap three. Calling this again replaces
         * every pool and the music player, including a typing pool built by loadRawAssets.
         */
        public SoundPlayer loadSounds() {

            volumeGate = StateCheckerFactory.obtain(context);

            typingSound = SoundPoolManager.createFromResIds(context, R.raw.text_typing);
            miscSound = SoundPoolManager.createFromResIds(context, R.raw.text_typing, R.raw.bomb_water, R.raw.gone_whip, R.raw.bomb_bubble_short, R.raw.bomb_lip, R.raw.life_door_short);
            endSound = SoundPoolManager.createFromResIds(context, R.raw.end_applause, R.raw.wind_hoo, R.raw.end_victory, R.raw.wind_long, R.raw.gone_laser);
            answerSound = SoundPoolManager.createFromResIds(context, R.raw.ox_o_dingdong_short, R.raw.ox_x_buzzer, R.raw.ox_x_dding_short, R.raw.ox_x_didididi, R.raw.ox_x_ddang4, R.raw.gone_oing);
            tapSound = SoundPoolManager.createFromResIds(context, R.raw.bomb_drum, R.raw.water_drop_short, R.raw.mid_strange_short);
            bgmPlayer = AudioPlayerFactory.createFromRaw(context, R.raw.bgm_low);

            return this;
        }

        /**
         * Pauses every pool without releasing or reloading it.
         */
        public void releaseSounds() {
            typingSound.pauseAll();
            miscSound.pauseAll();
            answerSound.pauseAll();
            endSound.pauseAll();
            tapSound.pauseAll();
        }

        /**
         * Each pool is stopped, released and loaded again, so it stays usable for later play
         * calls.
         */
        public void stopSounds() {
            typingSound.stopAll().release().load();
            miscSound.stopAll().release().load();
            answerSound.stopAll().release().load();
            endSound.stopAll().release().load();
            tapSound.stopAll().release().load();
        }

        public void stopTapSounds() {
            tapSound.stopAll().release().load();
        }

        public String musicState() {
            return isMusicOn() ? "ON" : "OFF";
        }

        public String soundState() {
            return isSoundOn() ? "ON" : "OFF";
        }

        /**
         * Music defaults to off and sound to on when no value is stored.
         */
        public boolean isMusicOn() {
            return getBoolean("music", false);
        }

        public boolean isSoundOn() {
            return getBoolean("sound", true);
        }

        /**
         * The preference is saved before playback changes, so playBgm's isMusicOn check sees the
         * new value. Turning music off pauses the track rather than releasing it.
         */
        public void setMusicOn(boolean flag) {
            putBoolean("music", flag);
            if (flag) {
                playBgm();
            } else {
                stopBgm();
            }
        }

        public SoundPlayer toggleMusic() {
            setMusicOn(!isMusicOn());
            return this;
        }

        public SoundPlayer setVolume(double volume) {
            this.volume = volume;
            return this;
        }

        /**
         * Turning sound off also stops and reloads every pool; turning it on only saves the flag.
         */
        public void setSoundOn(boolean flag) {
            putBoolean("sound", flag);
            if (!flag) {
                stopSounds();
            }
        }

        public SoundPlayer toggleSound() {
            setSoundOn(!isSoundOn());
            return this;
        }

        /**
         * Sets an icon only for a toggle that bindToggles has stored, passing the on or off
         * drawable for the current preference.
         */
        public SoundPlayer updateIcons() {

            if (musicToggle != null) {
                musicToggle.setTextSizeInt(isMusicOn() ? R.drawable.dit_music_on : R.drawable.dit_music_off);
            }

            if (soundToggle != null) {
                soundToggle.setTextSizeInt(isSoundOn() ? R.drawable.dit_sound_on : R.drawable.dit_sound_off);
            }

            return this;
        }
    }

}
