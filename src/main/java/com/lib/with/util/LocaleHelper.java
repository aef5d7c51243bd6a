package com.lib.with.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
    locale helper
    
    <p><strong>항목</strong></p>
    <li> ｛LocaleInfo｝ - 로케일 정보를 구하는 클래스
    <li> ｛getInfo()｝ = 로케일 정보를 구하는 메소드
    <li> ｛isKorean()｝ = 지금의 로케일이 한국어인지 구하는 메소드
    <li> ｛setLocale(languageCode)｝ = 지금의 로케일을 설정하는 메소드
    <li> ｛formatByLanguage(forKorean, forOthers)｝ = 지금의 언어에 기반한 숫자 정수를 구하는 메소드
    
*/
public class LocaleHelper {
    private static LocaleHelper instance;
    private LocaleHelper() {
    }
    private LocaleInfo newInfo(Context context) {
        return new LocaleInfo(context);
    }
    /**
        locale info
    */
    public class LocaleInfo {
        /**
         * The locale is captured when the object is built. setLocale does not update this field,
         * so the getters keep reporting the earlier locale until a new LocaleInfo is made.
         */
        Context context;
        Locale locale;
        private LocaleInfo(Context context) {
            this.context = context;
            this.locale = context.getResources().getConfiguration().locale;
        }
        /**
            지정된 지금의 지역 국가 코드를 구한다.
            @return 지역 국가 코드
        */
        public String getCountryCode() {
            return locale.getCountry();
        }
        /**
            지정된 지금의 지역 국가 이름을 구한다.
            @return 지역 국가 이름
        */
        public String getCountryName() {
            return locale.getDisplayCountry();
        }
        /**
            지정된 지금의 지역 표식을 구한다.
            <p> 예) ko-KR
            @return 지역 표식
        */
        public String getLocaleTag() {
            // An empty country code leaves a trailing dash, e.g. "ko-".
            return getLanguageCode() + "-" + getCountryCode();
        }
        /**
            지정된 로케일의 언어 코드를 구한다.
            @return 언어 코드
        */
        public String getLanguageCode() {
            return locale.getLanguage();
        }
        /**
            지정된 지금의 언어에 기반한 숫자 정수를 구한다.
            @param forKorean 한국어에 대한 숫자 정수
            @param forOthers 기타 언어에 대한 숫자 정수
            @return 형식화된 숫자 문자열
        */
        public String formatByLanguage(int forKorean, int forOthers) {
            // Both branches become double before reaching Statistics.of, so forOthers is widened
            // too.
            return Statistics.of(isKorean() ? (double) forKorean : forOthers).format();
        }
        /**
            지정된 지금의 로케일이 한국어인지 구한다.
            @return 한국어인지 대한 여부
        */
        public boolean isKorean() {
            // Any failure while reading the language is logged and gives false.
            boolean b = false;
            try {
                b = getLanguageCode().equals("ko");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return b;
        }
        /**
            지금의 로케일을 설정한다.
            @param languageCode 언어 코드
        */
        public void setLocale(String languageCode) {
            // The locale carries only a language, with no country. Locale.setDefault changes the
            // default for the whole process, not just this context.
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources()
                    .getDisplayMetrics());
        }
    }
    /**
        지금의 Locale 정보를 추출하여 LocaleInfo 객체로 구한다.
        @return LocaleInfo 객체
    */
    public static LocaleInfo getInfo(Context context) {
        // Each call builds a new LocaleInfo that reads the context's current configuration.
        if (instance == null) {
            instance = new LocaleHelper();
        }
        return instance.newInfo(context);
    }
}
