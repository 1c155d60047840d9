/*
 * Checks ImageExtractor against images that javax.imageio encodes on the fly, a blank 3 by 2 RGB
 * picture per format, so no files are needed. One test reads a PNG through to a single sample, and
 * again after a seek. The other runs every form's sniff over every format.
 */
package media.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;

import example.ImageOutput;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageExtractorTest {
    private static byte[] image(String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    private static ExtractorInput input(byte[] bytes) {
        // Each call builds a fresh input at position 0 with a known length, because a consumed
        // ByteArrayInputStream cannot be read again.
        return new DefaultExtractorInput(new ByteArrayInputStream(bytes)::read, 0, bytes.length);
    }

    @Test
    public void readsAPngIntoOneSampleAgainAfterASeek() throws Exception {
        byte[] png = image("png");
        ImageExtractor extractor = new ImageExtractor(1, (byte) 0);
        ExtractorInput input = input(png);
        ImageOutput output = new ImageOutput();
        // Sniffing comes before init, the order Media3 extractors are driven in.
        assertEquals(true, extractor.sniff(input));
        extractor.init(output);
        while (extractor.read(input, new PositionHolder()) == Extractor.RESULT_CONTINUE) {}
        // Even on a fresh input the next read reports end of input, so the extractor remembers
        // that its one sample has been output.
        assertEquals(Extractor.RESULT_END_OF_INPUT, extractor.read(input(png), new PositionHolder()));
        assertEquals("image/png", output.mimeType);
        // The whole file, byte for byte, is one sample.
        assertArrayEquals(png, output.sample.toByteArray());

        // The buffer is emptied first so that only the second pass is compared; seek(0, 0) must
        // clear the finished state, or the fresh input would give no bytes.
        output.sample.reset();
        extractor.seek(0, 0);
        input = input(png);
        while (extractor.read(input, new PositionHolder()) == Extractor.RESULT_CONTINUE) {}
        assertArrayEquals(png, output.sample.toByteArray());
    }

    @Test
    public void sniffingTellsTheFormatsApart() throws Exception {
        byte[][] files = {image("png"), image("bmp"), image("jpg")};
        ImageExtractor[] forms = {new ImageExtractor(1, (byte) 0), new ImageExtractor(0, (byte) 0), new ImageExtractor(1), new ImageExtractor(0)};
        // Forms 2 and 3 both accept only JPEG, and no form accepts another form's format.
        String[] expected = {"[true, false, false]", "[false, true, false]", "[false, false, true]", "[false, false, true]"};
        for (int i = 0; i < forms.length; i++) {
            boolean[] sniffed = new boolean[files.length];
            for (int j = 0; j < files.length; j++) {
                sniffed[j] = forms[i].sniff(input(files[j]));
            }
            assertEquals("form " + i, expected[i], Arrays.toString(sniffed));
        }
    }
}
