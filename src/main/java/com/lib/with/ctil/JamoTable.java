/*
 * Groups Hangul jamo into fixed lists and maps single jamo between plain and tense or y-vowel
 * forms. of wraps a jamo in a JamoShift, whose toTense and fromTense cover the same eleven pairs
 * in opposite directions and return any other input unchanged.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;

public class JamoTable {

    private static JamoTable instance;

    /**
     * Lines up pairwise with tenseConsonants: the toTense result of each entry sits at the same
     * index there.
     */
    public static final String[] shiftableInitials = {"ㅂ", "ㅈ", "ㄷ", "ㄱ", "ㅅ"};
    public static final String[] shiftableVowels = {"ㅛ", "ㅕ", "ㅑ", "ㅐ", "ㅔ"};
    public static final String[] finalConsonants = {"ㅁ", "ㄴ", "ㅇ", "ㄹ", "ㅎ"};
    public static final String[] basicVowels = {"ㅗ", "ㅓ", "ㅏ", "ㅣ"};
    public static final String[] aspirates = {"ㅋ", "ㅌ", "ㅊ", "ㅍ"};
    public static final String[] vowelsU = {"ㅠ", "ㅜ", "ㅡ"};
    public static final String[] tenseConsonants = {"ㅃ", "ㅉ", "ㄸ", "ㄲ", "ㅆ"};
    /**
     * Indices 3 and 4 hold the toTense results of shiftableVowels at the same indices.
     */
    public static final String[] vowelShiftA = {"", "", "", "ㅒ", "ㅖ" };
    public static final String[] vowelShiftB = {"", "", "ㅘ", "ㅙ", "ㅚ" };
    public static final String[] doubleVowels = {"ㅝ", "ㅞ", "ㅟ", "ㅢ"};
    /**
     * The same five jamo as tenseConsonants, in a different order.
     */
    public static final String[] tenseInitials = {"ㄲ", "ㄸ", "ㅃ", "ㅆ", "ㅉ" };
    public static final String[] finalDoubles = {"ㄺ", "ㄻ", "ㄼ", "ㅀ"};
    public static final String[] finalClusters = {"ㅄ", "ㄳ", "ㄵ"};

    /**
     * Holds every jamo that toTense changes but none of the jamo that it produces.
     */
    public static final String[] allJamo = {"ㅂ", "ㅈ", "ㄷ", "ㄱ", "ㅅ", "ㅁ", "ㄴ", "ㅇ", "ㄹ", "ㅎ", "ㅋ", "ㅌ", "ㅊ", "ㅍ"
            , "ㅐ", "ㅔ", "ㅗ", "ㅓ", "ㅏ", "ㅣ", "ㅜ", "ㅡ", "ㅘ", "ㅙ", "ㅚ", "ㅝ", "ㅞ", "ㅟ", "ㅢ", "ㄺ", "ㄻ", "ㄼ", "ㅀ", "ㅄ", "ㄳ", "ㄵ"};

    /**
     * These two lists hold the eleven toTense inputs and outputs; the first five positions pair up
     * under toTense, while the vowels are ordered differently, e.g. ㅐ is at index 5 here but ㅒ is
     * at index 8 in shiftableTenses.
     */
    public static final String[] shiftableFinals = {"ㅂ", "ㅈ", "ㄷ", "ㄱ", "ㅅ", "ㅐ", "ㅔ", "ㅗ", "ㅓ", "ㅏ", "ㅜ"};
    public static final String[] shiftableTenses = {"ㅃ", "ㅉ", "ㄸ", "ㄲ", "ㅆ", "ㅛ", "ㅕ", "ㅑ", "ㅒ", "ㅖ", "ㅠ"};

    private JamoTable() {

    }

    private JamoShift wrap(String jamo) {
        return new JamoShift(jamo);
    }

    /**
     * The shared table is created lazily because JamoShift is an inner class; each call returns a
     * new wrapper.
     */
    public static JamoShift of(String jamo) {
        if(instance==null) {
            instance = new JamoTable();
        }
        return instance.wrap(jamo);
    }

    public class JamoShift {

        String jamo;

        private JamoShift(final String jamo) {
            this.jamo = jamo;
        }

        /**
         * Tests each mapped jamo in turn with StringUtil.matches and returns on the first match,
         * e.g. ㅂ gives ㅃ and ㅓ gives ㅕ, while ㅣ comes back unchanged.
         */
        public String toTense() {
            if(StringUtil.matches(jamo, "ㅂ")) {
                return "ㅃ";
            }else if(StringUtil.matches(jamo, "ㅈ")) {
                return "ㅉ";
            }else if(StringUtil.matches(jamo, "ㄷ")) {
                return "ㄸ";
            }else if(StringUtil.matches(jamo, "ㄱ")) {
                return "ㄲ";
            }else if(StringUtil.matches(jamo, "ㅅ")) {
                return "ㅆ";
            }else if(StringUtil.matches(jamo, "ㅗ")) {
                return "ㅛ";
            }else if(StringUtil.matches(jamo, "ㅓ")) {
                return "ㅕ";
            }else if(StringUtil.matches(jamo, "ㅏ")) {
                return "ㅑ";
            }else if(StringUtil.matches(jamo, "ㅐ")) {
                return "ㅒ";
            }else if(StringUtil.matches(jamo, "ㅔ")) {
                return "ㅖ";
            }else if(StringUtil.matches(jamo, "ㅜ")) {
                return "ㅠ";
            }
            return this.jamo;
        }

        /**
         * Reverses toTense over the same eleven pairs, so fromTense(toTense(x)) gives x for each
         * of the eleven inputs.
         */
        public String fromTense() {
            if(StringUtil.matches(jamo, "ㅃ")) {
                return "ㅂ";
            }else if(StringUtil.matches(jamo, "ㅉ")) {
                return "ㅈ";
            }else if(StringUtil.matches(jamo, "ㄸ")) {
                return "ㄷ";
            }else if(StringUtil.matches(jamo, "ㄲ")) {
                return "ㄱ";
            }else if(StringUtil.matches(jamo, "ㅆ")) {
                return "ㅅ";
            }else if(StringUtil.matches(jamo, "ㅛ")) {
                return "ㅗ";
            }else if(StringUtil.matches(jamo, "ㅕ")) {
                return "ㅓ";
            }else if(StringUtil.matches(jamo, "ㅑ")) {
                return "ㅏ";
            }else if(StringUtil.matches(jamo, "ㅒ")) {
                return "ㅐ";
            }else if(StringUtil.matches(jamo, "ㅖ")) {
                return "ㅔ";
            }else if(StringUtil.matches(jamo, "ㅠ")) {
                return "ㅜ";
            }
            return this.jamo;
        }

    }

}
