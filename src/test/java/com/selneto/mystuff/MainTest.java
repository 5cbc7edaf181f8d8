/*
 * Starts the main activity and checks that messages holds the English texts by index, with
 * "English" at 0 and "CLOSE" at 13. It then checks that loading the texts again keeps the same
 * count and does not add a second copy.
 */
package com.selneto.mystuff;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainTest {
    @Test
    public void startLoadsTheEnglishTextsInIndexOrder() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        int count = main.messages.getSize();
        assertEquals("English", main.messages.Get(0));
        assertEquals("CLOSE", main.messages.Get(13));

        english._loadstrings(main.processBA);
        assertEquals(count, main.messages.getSize());
    }
}
