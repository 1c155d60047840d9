/*
 * Exercises the plug-in's wake-word flow through a Host. avvia starts listening with a model
 * folder, a grammar and an optional threshold, and results are fed in as JSON strings. Each test
 * then checks which replies, wake events and errors arrive, and in what order.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import G4.h_2;

import example.Host;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeechPluginTest {
    /**
     * Model only needs the path to be an existing folder, which the temp directory is.
     */
    private static final String FOLDER = System.getProperty("java.io.tmpdir");
    private static final String GRAMMAR = "[\"acca\", \"[unk]\"]";
    private final Host host = new Host();

    private void avvia(Double soglia) throws Exception {
        host.call("avvia", soglia == null ? Map.of("modello", FOLDER, "grammatica", GRAMMAR) : Map.of("modello", FOLDER, "grammatica", GRAMMAR, "soglia", soglia));
    }

    /**
     * Builds a one-word result, so hear("acca", 0.9) sends
     * {"result":[{"word":"acca","conf":0.9}]}.
     */
    private void hear(String word, double conf) throws Exception {
        host.hear("{\"result\":[{\"word\":\"" + word + "\",\"conf\":" + conf + "}]}");
    }

    private static Map<String, Object> wake(double conf) {
        return Map.of("tipo", "sveglia", "sicurezza", conf);
    }

    @Test
    public void avviaListensForAccaUntilFerma() throws Exception {
        avvia(0.5);
        assertSame(host.plugin, host.plugin.speechService.listener);
        hear("acca", 0.9);
        host.call("ferma", null);
        host.call("ascolta", null);
        // avvia and ferma each reply true, the 0.9 acca gives a wake event carrying that
        // confidence, ascolta is answered as not implemented, and ferma leaves no speech service.
        assertEquals(List.of(true, wake(0.9), true, "not implemented"), host.got);
        assertNull(host.plugin.speechService);
    }

    @Test
    public void avviaRefusesMissingArgumentsAndModels() throws Exception {
        // The threshold is preset so that the check below proves that calls refused for a missing
        // argument leave it untouched.
        host.plugin.threshold = 0.7;
        host.call("avvia", Map.of("modello", FOLDER, "soglia", 0.9));
        host.call("avvia", Map.of("grammatica", GRAMMAR, "soglia", 0.9));
        assertEquals(0.7, host.plugin.threshold, 0.0);
        Map<String, Object> missing = Map.of("modello", FOLDER + "/nessun-modello", "grammatica", GRAMMAR);
        // A path that is not a folder makes Model throw, which is reported as an AVVIO error, and
        // no service is started.
        host.call("avvia", missing);
        assertNull(host.plugin.speechService);
        avvia(null);
        // A failing avvia after a successful one still reports its error, and a later avvia
        // succeeds again.
        host.call("avvia", missing);
        avvia(null);
        String notAModel = "AVVIO " + FOLDER + "/nessun-modello is not a model folder";
        assertEquals(List.of("ARGOMENTI Mancano modello o grammatica", "ARGOMENTI Mancano modello o grammatica",
                notAModel, true, notAModel, true), host.got);
    }

    @Test
    public void onlyAConfidentAccaFires() throws Exception {
        avvia(0.8);
        // With threshold 0.8 only the last result fires: 0.79 is below it, ciao is another word,
        // and text that is not JSON or a word without conf is skipped, while 0.8 itself passes, so
        // the comparison is inclusive.
        hear("acca", 0.79);
        hear("ciao", 0.99);
        host.hear("not json");
        host.hear("{\"result\":[{\"word\":\"acca\"}]}");
        hear("acca", 0.8);
        // avvia without soglia resets the threshold to 0.5 rather than keeping 0.8.
        avvia(null);
        assertEquals(0.5, host.plugin.threshold, 0.0);
        hear("acca", 0.5);
        assertEquals(List.of(true, wake(0.8), true, wake(0.5)), host.got);
    }

    @Test
    public void listeningErrorsReachTheSinkUntilCancelled() throws Exception {
        avvia(null);
        host.plugin.speechService.listener.onError(new Exception("microfono occupato"));
        host.settle();
        ((h_2) host.messenger.handlers.get("acca/ehi_acca/eventi")).onCancel();
        hear("acca", 0.9);
        host.plugin.speechService.listener.onError(new Exception("microfono occupato"));
        host.settle();
        assertEquals(List.of(true, "ASCOLTO microfono occupato"), host.got);
    }
}
