package example;

import b1.q_2;
import b1.s_2;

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
        for (String key : new String[] {"modello", "grammatica", "soglia"}) {
            String value = System.getProperty(key);
            if (value != null) {
                arguments.put(key, key.equals("soglia") ? (Object) Double.valueOf(value) : value);
            }
        }
        host.call("avvia", arguments);
        print("avvia", host);
        String heard = System.getProperty("udito");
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
            ImageExtractor[] forms = {new ImageExtractor(1, (byte) 0), new ImageExtractor(0, (byte) 0), new ImageExtractor(1), new ImageExtractor(0)};
            String[] names = {"PNG", "BMP", "JPEG", "motion-photo JPEG"};
            for (int i = 0; i < forms.length; i++) {
                b1.p_2 input = new b1.p_2(bytes);
                boolean sniffed = forms[i].b(input);
                String line = names[i] + ": sniffed " + sniffed;
                if (sniffed) {
                    q_2 output = new q_2();
                    forms[i].e(output);
                    while (forms[i].d(input, new s_2()) != -1) {}
                    line += ", track " + output.mimeType + ", sample " + (output.sample == null ? "none" : output.sample.length + " bytes");
                }
                forms[i].release();
                System.out.println(line);
            }
        }
    }

    private static void print(String step, Host host) {
        host.got.forEach(item -> System.out.println(step + ": " + item));
        host.got.clear();
    }
}
