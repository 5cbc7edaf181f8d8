/*
 * A test with no assertions: it fails only if the start or one of these reads throws, for example
 * Get(0) on an empty list.
 */
package com.selneto.mystuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

// Starts the app as Android would and prints what the start produced.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartExample {
    @Test
    public void start() {
        Robolectric.buildActivity(main.class).setup();
        System.out.println("texts loaded: " + main.messages.getSize());
        System.out.println("first text: " + main.messages.Get(0));
        System.out.println("data folder: " + main._datafolder);
    }
}
