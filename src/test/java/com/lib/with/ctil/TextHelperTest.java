package com.lib.with.ctil;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void textOpsWorkSyllableBySyllable() {
        TextHelper.TextOps word = TextHelper.getTextOps("가나다라");
        assertEquals("나", word.letterAt(1));
        assertEquals("가", word.first());
        assertEquals("라", word.last());
        assertEquals("가나다", word.dropLast(1));
        assertEquals("나다라", word.dropFirst(1));
        assertEquals(Arrays.asList("가", "나", "다", "라"), word.letters());
    }

    @Test
    public void textOpsCountSharedAndRepeatedSyllables() {
        assertEquals(2, TextHelper.getTextOps("가나다라").countShared("라다"));
        assertEquals(0, TextHelper.getTextOps("가나다라").countShared("사과"));
        assertEquals(2, TextHelper.getTextOps("기러기").countNonLetters());
        assertEquals(0, TextHelper.getTextOps("사과").countNonLetters());
    }

    @Test
    public void csvTextSplitsIntoWordsAndJoinsBack() {
        assertEquals(Arrays.asList("사과", "배", "감"), CsvFactory.fromString("사과,배,감").toList());
        assertEquals(0, CsvFactory.fromString("").toList().size());
        assertEquals("사과,배", CsvFactory.fromList(CsvFactory.fromString("사과,배").toList()).getText());
        assertEquals("사과,배", CsvFactory.emptyList().add("사과").add("배").getText());
        assertEquals("사과", CsvFactory.fromString("사과,배").removeLast().getText());
        assertEquals("사과,배", CsvFactory.fromString("사과,배,").trimmedText());
    }
}
