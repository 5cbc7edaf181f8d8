/*
 * Robolectric tests of the conv module. Each test runs after a fresh start of the main activity.
 * They check that PNG bytes decode to a bitmap of the right size and that bytes which are not an
 * image throw. They also check that encrypting or decrypting a missing file returns false and
 * shows "File not found". When either call returns false for an existing file, that file keeps its
 * exact bytes.
 */
package com.selneto.mystuff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConvTest {
    @Before
    public void start() {
        // The start must come first, because the conv calls use main.processBA and
        // main._datafolder, which onCreate sets.
        Robolectric.buildActivity(main.class).setup();
    }

    @Test
    public void imageBytesBecomeABitmapAndOtherBytesThrow() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 3 by 2 image encoded as PNG in memory gives a known width and height to check.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);

        Bitmap bitmap = conv._bytestobitmap(main.processBA, png.toByteArray()).getObject();
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());

        // as on a device: bytes that are no image decode to no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertThrows(Exception.class, () -> conv._bytestobitmap(main.processBA, "not an image".getBytes()));
    }

    @Test
    public void encryptingOrDecryptingAFileThatIsNotThereShowsFileNotFound() throws Exception {
        assertFalse(conv._encryptfile(main.processBA, main._datafolder, "missing.txt", "pw", false));
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        // The toast is cleared here, so the next assertion reads the toast from decrypt and not
        // the one left by encrypt.
        ShadowToast.reset();
        assertFalse(conv._decryptfile(main.processBA, main._datafolder, "missing.txt", "pw"));
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatIsThereIsLeftAsItWasWhenThePayloadStepFails() throws Exception {
        Path file = Paths.get(main._datafolder, "notes.txt");
        byte[] content = "my stuff".getBytes();
        Files.write(file, content);

        assertFalse(conv._encryptfile(main.processBA, main._datafolder, "notes.txt", "pw", false));
        assertArrayEquals(content, Files.readAllBytes(file));
        assertFalse(conv._decryptfile(main.processBA, main._datafolder, "notes.txt", "pw"));
        assertArrayEquals(content, Files.readAllBytes(file));
    }
}
