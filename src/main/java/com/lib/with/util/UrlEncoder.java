package com.lib.with.util;

import java.net.URLEncoder;

public class UrlEncoder {

    private static UrlEncoder instance;

    private UrlEncoder() {
    }

    private EncodedUrl create(String value) {
        return new EncodedUrl(value);
    }

    public static EncodedUrl encode(String value) {
        if (instance == null) {
            instance = new UrlEncoder();
        }
        return instance.create(value);
    }

    public class EncodedUrl {
        private String value;

        private EncodedUrl(String value) {
            this.value = value;
            encode();
        }

        private void encode() {
            String lastValue = value;
            try {
                if (lastValue.matches(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*")) {
                    lastValue = URLEncoder.encode(lastValue, "UTF-8");
                    lastValue = new String(lastValue.getBytes("UTF-8"));
                } else {
                    lastValue = URLEncoder.encode(lastValue, "UTF-8");
                }
            } catch (Exception ex) {
                lastValue = "";
                ex.printStackTrace();
            }
            value = lastValue;
        }

        public String getValue() {
            return value;
        }

    }

}
