package com.lib.with.util;

import static org.junit.Assert.assertEquals;

import com.mcu.game.word.remind.free.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringSplitterTest {

    @Test
    public void splitsCommaTextAndReadsAppResources() {
        assertEquals(Arrays.asList("가", " 나", "다"), StringSplitter.ofComma("가, 나,다").toList());
        assertEquals(Arrays.asList("가", "나"), StringSplitter.ofComma(" 가 , 나 ").toTrimmedList());
        assertEquals(0, StringSplitter.ofNewline("").toList().size());
        assertEquals("단어 기억", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
