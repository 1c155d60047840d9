package media.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import b1.p_2;
import b1.q_2;
import b1.s_2;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageExtractorTest {
    private static byte[] image(String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    @Test
    public void readsAPngIntoOneSampleAgainAfterASeek() throws Exception {
        byte[] png = image("png");
        ImageExtractor extractor = new ImageExtractor(1, (byte) 0);
        p_2 input = new p_2(png);
        q_2 output = new q_2();
        assertEquals(true, extractor.b(input));
        extractor.e(output);
        assertEquals(0, extractor.d(input, new s_2()));
        assertEquals(-1, extractor.d(new p_2(png), new s_2()));
        assertEquals("image/png", output.mimeType);
        assertArrayEquals(png, output.sample);

        output.sample = null;
        extractor.a(0, 0);
        assertEquals(0, extractor.d(new p_2(png), new s_2()));
        assertArrayEquals(png, output.sample);
    }

    @Test
    public void sniffingTellsTheFormatsApart() throws Exception {
        byte[][] files = {image("png"), image("bmp"), image("jpg"), {(byte) 0x89}};
        ImageExtractor[] forms = {new ImageExtractor(1, (byte) 0), new ImageExtractor(0, (byte) 0), new ImageExtractor(1), new ImageExtractor(0)};
        String[] expected = {"[true, false, false, false]", "[false, true, false, false]", "[false, false, true, false]", "[false, false, true, false]"};
        for (int i = 0; i < forms.length; i++) {
            boolean[] sniffed = new boolean[files.length];
            for (int j = 0; j < files.length; j++) {
                sniffed[j] = forms[i].b(new p_2(files[j]));
            }
            assertEquals("form " + i, expected[i], Arrays.toString(sniffed));
        }
    }
}
