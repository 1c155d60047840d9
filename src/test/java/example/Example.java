/*
 * Drives the plug-in end to end from system properties instead of fixed inputs, so it prints
 * rather than asserts. After each step, the replies and events the host logged are printed and
 * then cleared. For the image, each of four extractor forms sniffs the same bytes, and a form that
 * matches reads them through to the end.
 */
package example;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import media.image.ImageExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part: starts the plug-in, sends avvia, hands the results in -Dudito to the
 * speech service's listener, sends ferma, then runs -Dimmagine through ImageExtractor.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        Map<String, Object> arguments = new HashMap<>();
        // Only properties that are set become arguments; soglia is passed as a Double, as
        // SpeechPluginTest passes it, and a value that is not a number throws
        // NumberFormatException here.
        for (String key : new String[] {"modello", "grammatica", "soglia"}) {
            String value = System.getProperty(key);
            if (value != null) {
                arguments.put(key, key.equals("soglia") ? (Object) Double.valueOf(value) : value);
            }
        }
        host.call("avvia", arguments);
        print("avvia", host);
        String heard = System.getProperty("udito");
        // Lines are replayed only when avvia left a speech service running; each line is one raw
        // result string, such as a JSON result, given to the listener as it stands.
        if (host.plugin.speechService != null && heard != null) {
            for (String line : Files.readAllLines(Paths.get(heard))) {
                host.hear(line);
            }
            print("udito", host);
        }
        host.call("ferma", null);
        print("ferma", host);

        String image = System.getProperty("immagine");
        if (image != null) {
            byte[] bytes = Files.readAllBytes(Paths.get(image));
            // Forms and names pair by index; ImageExtractorTest expects form 0 to accept only PNG,
            // form 1 only BMP, and forms 2 and 3 only JPEG.
            ImageExtractor[] forms = {new ImageExtractor(1, (byte) 0), new ImageExtractor(0, (byte) 0), new ImageExtractor(1), new ImageExtractor(0)};
            String[] names = {"PNG", "BMP", "JPEG", "motion-photo JPEG"};
            for (int i = 0; i < forms.length; i++) {
                // Each form gets a fresh input at position 0, because a ByteArrayInputStream that
                // one form has consumed cannot be read again.
                ExtractorInput input = new DefaultExtractorInput(new ByteArrayInputStream(bytes)::read, 0, bytes.length);
                boolean sniffed = forms[i].sniff(input);
                String line = names[i] + ": sniffed " + sniffed;
                if (sniffed) {
                    ImageOutput output = new ImageOutput();
                    forms[i].init(output);
                    // The PositionHolder is thrown away each time, since only end of input stops
                    // the loop.
                    while (forms[i].read(input, new PositionHolder()) != Extractor.RESULT_END_OF_INPUT) {}
                    line += ", track " + output.mimeType + ", sample " + output.sample.size() + " bytes";
                }
                forms[i].release();
                System.out.println(line);
            }
        }
    }

    /**
     * Clearing after printing makes each step show only what arrived since the previous print.
     */
    private static void print(String step, Host host) {
        host.got.forEach(item -> System.out.println(step + ": " + item));
        host.got.clear();
    }
}
