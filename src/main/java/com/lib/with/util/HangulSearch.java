/*
 * Matches Korean text against a query in which each Hangul initial-consonant jamo stands for any
 * syllable starting with that consonant, so a user can search by initials. matcher wraps the query
 * in a HangulMatcher. Its matches method slides the query over the value and compares it character
 * by character.
 */
package com.lib.with.util;

public class HangulSearch {

    private static HangulSearch instance;

    /**
     * The precomposed syllable block runs from U+AC00 to U+D7A3, and each initial consonant spans
     * 21 vowels times 28 finals, i.e. 588 code points.
     */
    private final static char HANGUL_START = 44032, HANGUL_END = 55203, JUNG_JONG_COUNT = 588;
    private static final char[] CHOSEONG = {0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139,
            0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149,
            0x314a, 0x314b, 0x314c, 0x314d, 0x314e};

    private HangulMatcher createMatcher(String query) {
        return new HangulMatcher(query);
    }

    public static HangulMatcher matcher(String query) {
        if (instance == null) {
            instance = new HangulSearch();
        }
        return instance.createMatcher(query);
    }

    // 초성 검색 Inner 클래스
    public class HangulMatcher {
        private String query;  // 사용자 검색 텍스트

        public HangulMatcher(String query) {

            this.query = query;
        }

        private char getChoseong(char c) {

            // Example: 한 is 54620, and (54620 - 44032) / 588 = 18, which gives the last CHOSEONG
            // entry. The caller checks isHangulSyllable first, so the index stays within 0..18.
            int choseongCode = (c - HANGUL_START) / JUNG_JONG_COUNT;
            return CHOSEONG[choseongCode];
        }

        private boolean isHangulSyllable(char c) {
            return HANGUL_START <= c && HANGUL_END >= c;
        }

        private boolean isChoseong(char c) {
            for (char cc : CHOSEONG) {
                if (cc == c) {
                    return true;
                }
            }

            return false;
        }

        public boolean matches(String value) {
            try {
                int valueOffset = 0,
                        valueLength = value.length() - query.length(),
                        length = query.length(); // 검색어 길이

                if (valueLength < 0) {  // 전체 문장에 포함된 문자열보다 큰 텍스트인 경우 false 리턴
                    return false;
                }

                // Example: query ㅎㄱ against 한국어 tries offsets 0 and 1; at 0 both syllables match
                // by their initial, so the result is true. An empty query matches at offset 0. A
                // null argument throws, is caught, and gives false.
                while (valueOffset <= valueLength) {// 검색어가 들어갈 수 있는 시작 위치까지만 탐색한다.
                    int i;
                    for (i = 0; i < length; i++) {
                        // A query jamo that fails the initial test still gets the exact comparison
                        // below, so a literal jamo in the value also matches.
                        if (isChoseong(query.charAt(i)) && isHangulSyllable(value.charAt(valueOffset + i)) &&
                                (getChoseong(value.charAt(valueOffset + i)) == query.charAt(i))) {
                            // 초성 일치
                        }
                        else if (value.charAt(valueOffset + i) != query.charAt(i)) {    // 값이 하나라도 다르면 break
                            break;
                        }
                    }
                    if (i == length) {
                        return true;
                    }
                    valueOffset++;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }
}
