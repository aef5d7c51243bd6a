package com.lib.with.ctil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HangulTest {

    @Test
    public void jamoComposeIntoSyllables() {
        assertEquals("한", Hangul.syllableFromParts("ㅎ", "ㅏ", "ㄴ").getText());
        assertEquals("꽃", Hangul.syllableFromParts("ㄲ", "ㅗ", "ㅊ").getText());
        assertEquals("가", Hangul.syllableFromParts("ㄱ", "ㅏ", "").getText());
    }

    @Test
    public void syllablesDecomposeIntoJamo() {
        Hangul.Syllable flower = Hangul.syllable("꽃");
        assertEquals("ㄲ", flower.initialString());
        assertEquals("ㅗ", flower.medialText());
        assertEquals("ㅊ", flower.finalText());
        assertEquals("", Hangul.syllable("가").finalText());

        DecompositionFactory.Decomposition word = DecompositionFactory.decompose("한글");
        assertEquals(Arrays.asList("ㅎ", "ㅏ", "ㄴ", "ㄱ", "ㅡ", "ㄹ"), word.getJamos());
        assertEquals("한그", word.jamoPrefix(5));
        assertEquals("한ㄱ", word.jamoPrefix(4));
    }

    @Test
    public void wordChainAcceptsTheInitialSoundVariant() {
        TextMatcherFactory.TextMatcher matcher = TextMatcherFactory.matcher();
        assertEquals("역", matcher.transform("력"));
        assertEquals("노", matcher.transform("로"));
        assertEquals("여", matcher.transform("녀"));
        assertEquals("가", matcher.transform("가"));

        assertFalse(matcher.matchesHeadTail(false, "능력", "역사"));
        assertTrue(matcher.matchesHeadTailOrVariant(false, "능력", "역사"));
        assertFalse(matcher.matchesHeadTailOrVariant(false, "능력", "사과"));
    }
}
