/*
 * Tracks a time-limited session as a timestamp token. checkSession accepts only when a token
 * exists and is within the given number of seconds; otherwise it starts a new token and rejects.
 * Each getInstance call returns a new checker with its own token, so the caller must keep the same
 * checker for the session to persist.
 */
package com.lib.with.util;

public class SessionFactory {
    private static SessionFactory instance;

    private SessionFactory() {
    }

    private SessionChecker createChecker() {
        return new SessionChecker();
    }

    public static SessionChecker getInstance() {
        if (instance == null)
            instance = new SessionFactory();
        return instance.createChecker();
    }

    public class SessionChecker {
        private String token;

        private SessionChecker() {
        }

        // 현재 시각으로 토큰을 갱신한다
        public void refreshToken() {
            token = DateTimes.now().getDateTime();
        }

        /**
         *
         * @param seconds 제한시간
         * @return true 세션 유효
         */
        public boolean checkSession(int seconds) {
            // 토큰이 없거나 제한시간을 지났으면 토큰을 갱신하고 인증 불가
            if (hasToken() == true) {
                if (isAllowed(seconds) == false) {
                    refreshToken();
                    return false;
                }
            } else {
                refreshToken();
                return false;
            }
            // A valid token is not refreshed, so the limit counts from when the session began, not
            // from the last check. With a limit of 60 and a token set at 0, checks at 30 and 59
            // pass. A check at 61 fails and starts a new token, so a check at 62 passes.
            return true;
        }

        public boolean isAllowed(int seconds) {
            // The limit is compared with secondDifference of the range from the token to now, and
            // an exact tie passes. An expired token is cleared, so hasToken then reports false.
            if (seconds >= DateRangeFactory.getRange(token, DateTimes.now().getDateTime()).secondDifference())
                return true;
            token = null;
            return false;
        }

        public boolean hasToken() {
            return StringUtils.isNotEmpty(token);
        }
    }
}
