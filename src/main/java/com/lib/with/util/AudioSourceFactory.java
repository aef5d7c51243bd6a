package com.lib.with.util;

public class AudioSourceFactory {

    private AudioSourceFactory() {
    }

    // an audio file given by its path
    public static class AudioSource {

        private final String path;

        public AudioSource(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
