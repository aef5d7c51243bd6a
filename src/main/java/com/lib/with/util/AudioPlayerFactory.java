package com.lib.with.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.lib.with.util.AudioSourceFactory.AudioSource;

public class AudioPlayerFactory {

    private AudioPlayerFactory() {
    }

    public static AudioPlayer createFromRaw(Context context, int rid) {
        return new AudioPlayer(context, rid);
    }

    public static AudioPlayer createFromSource(Context context, AudioSource source) {
        return new AudioPlayer(context, source.getPath());
    }

    public static AudioPlayer createFromPath(Context context, String path) {
        return new AudioPlayer(context, path);
    }

    public static class AudioPlayer {
        private MediaPlayer mediaPlayer;
        private AudioManager audioManager;
        private AudioPlayer.FocusListener focusListener;
        private CompletionListener completionListener;
        boolean resumeOnFocus = false;

        private AudioPlayer(Context context, int rid) {
            initPlayer(context);
            loadRawResource(context, rid);
        }
        private AudioPlayer(Context context, String path) {
            initPlayer(context);
            loadPath(path);
        }
        private boolean requestFocus() {
            return (audioManager.requestAudioFocus(
                    focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        private void initPlayer(Context context) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            focusListener = new FocusListener();
            audioManager.abandonAudioFocus(focusListener);
        }
        private void loadRawResource(Context context, int rid) {
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(rid);
                if (afd == null) return;
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        private void loadPath(String path) {
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean release() {
            try {
                if(mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    audioManager.abandonAudioFocus(focusListener);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        public boolean pause() {
            try {
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        public AudioPlayer setSource(AudioSource source) {
            try {
                mediaPlayer.reset();
                loadPath(source.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        public AudioPlayer setPath(String path) {
            try {
                mediaPlayer.reset();
                loadPath(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        public boolean play() {
            try {
                if(mediaPlayer != null && mediaPlayer.isPlaying() == false) {
                    if(requestFocus() == true) {
                        mediaPlayer.start();
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        public AudioPlayer setCompletionListener (AudioPlayer.CompletionListener listener){
            this.completionListener = listener;
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(completionListener != null) {
                        completionListener.onCompletion(mp);
                    }
                }
            });
            return this;
        }
        public boolean start() {
            try {
                if(requestFocus() == true) {
                    mediaPlayer.start();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        public void adjustVolume(int amount) {
            int value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + amount;
            if (value < 0) {
                value = 0;
            } else if (value > audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                value = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        }
        public int getProgress() {
            if(mediaPlayer != null && mediaPlayer.getDuration() != 0) {
                return mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration();
            }
            return 0;
        }
        public boolean isPlaying() {
            return (mediaPlayer != null && mediaPlayer.isPlaying());
        }
        public boolean restartIfPlayed() {
            if (mediaPlayer.getCurrentPosition() > 4000) {  //  4초가 넘으면 처음으로 돌아감.
                seekToPercent(0);
                return true;
            }
            return false;
        }
        public AudioPlayer setLooping(boolean looping) {
            mediaPlayer.setLooping(looping);
            return this;
        }

        public void seekToPercent(int percent) {
            if(mediaPlayer != null) {
                int target = mediaPlayer.getDuration() * percent / 100;
                if (target >= mediaPlayer.getDuration()) {
                    target = mediaPlayer.getDuration() - 1000;
                }
                mediaPlayer.seekTo(target);
            }
        }

        //  이벤트 리스너들
        public interface CompletionListener {
            void onCompletion(MediaPlayer mediaPlayer);
        }

        private class FocusListener implements AudioManager.OnAudioFocusChangeListener {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (resumeOnFocus) {
                            resumeOnFocus = false;
                            start();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        if (resumeOnFocus) {
                            resumeOnFocus = false;
                            start();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        if (resumeOnFocus) {
                            resumeOnFocus = false;
                            start();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS:
                        if (isPlaying()) {
                            resumeOnFocus = true;
                            pause();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (isPlaying()) {
                            resumeOnFocus = true;
                            pause();
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        if (isPlaying()) {
                            resumeOnFocus = true;
                            pause();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

}
