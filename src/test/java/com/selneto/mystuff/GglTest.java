/*
 * Checks ggl.buildReport against a temporary folder put in place of the system apps path. An empty
 * folder gives an empty report.
 */
package com.selneto.mystuff;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GglTest {
    @Rule
    public TemporaryFolder privApps = new TemporaryFolder();

    @Test
    public void reportListsTheGoogleAndFacebookAppsFound() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        // This is set after the start, because onCreate resets it to /system/priv-app.
        main.systemAppsPath = privApps.getRoot().getPath();
        assertEquals("", ggl.buildReport(main.processBA));

        new File(privApps.newFolder("GmsCore"), "GmsCore.apk").createNewFile();
        privApps.newFile("Phonesky.apk");
        new File(privApps.newFolder("Facebook"), "com.facebook.apk").createNewFile();
        // The first section lists the apk file names found, both inside a subfolder and at the top
        // level, each followed by ", ". The second section lists "facebook" rather than the name
        // com.facebook.apk.
        assertEquals(": \nGmsCore.apk, Phonesky.apk, \n\n: \nfacebook, \n\n", ggl.buildReport(main.processBA));
    }
}
