package com.lib.with.ctil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFactoryTest {

    @Test
    public void aPageWithoutATitleFindsNothing() {
        assertEquals(DictionaryFactory.DictPage.RESULT_EMPTY,
                new DictionaryFactory.DictPage("<html><body>점검 중입니다</body></html>").getStatus());
    }
}
