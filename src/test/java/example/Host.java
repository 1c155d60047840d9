/*
 * Plays the engine's part for tests. The plug-in is built on the host's own messenger, and the
 * host calls the handlers the plug-in put there by channel name directly. Every reply, error and
 * event lands, in arrival order, in the one list got.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import F4.p_2;

import G4.g;
import G4.h_2;
import G4.n_2;
import G4.o;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import speech.SpeechPlugin;

/**
 * The host's side of the plug-in: its messenger, a subscribed sink and a reply that note, in order,
 * each reply value and event, each error as "CODE message", and "not implemented".
 */
public class Host implements p_2, g {
    public final List<Object> got = new ArrayList<>();
    public final o4.d_2 messenger = new o4.d_2();
    public final SpeechPlugin plugin = new SpeechPlugin(messenger);

    /**
     * Field initializers have run by now, so the plug-in's handlers are already in the messenger;
     * subscribing here makes the host the sink from the start, and an absent handler throws
     * NullPointerException.
     */
    public Host() {
        ((h_2) messenger.handlers.get("acca/ehi_acca/eventi")).p(this);
    }

    public void call(String method, Map<String, ?> arguments) throws Exception {
        ((o) messenger.handlers.get("acca/ehi_acca")).j(new n_2(method, arguments), this);
        // Settling makes a call effectively synchronous: work handed to the executor and then to
        // the main looper has run before call returns.
        settle();
    }

    /** Hands a recognizer result to the listener that the speech service was started with. */
    public void hear(String result) throws Exception {
        plugin.speechService.listener.onResult(result);
        settle();
    }

    /** Waits for the plug-in's executor, then runs what it posted to the main looper. */
    public void settle() throws Exception {
        // The executor is drained before the looper is idled, so whatever its tasks posted to the
        // main looper is already queued for idle to run.
        plugin.executor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void a() {
        got.add("not implemented");
    }

    /**
     * Reply errors and sink error events are logged alike and their details are dropped, so got
     * cannot tell them apart.
     */
    @Override
    public void b(String code, String message, Object details) {
        got.add(code + " " + message);
    }

    @Override
    public void a(String code, String message, Object details) {
        got.add(code + " " + message);
    }

    @Override
    public void b(Object event) {
        got.add(event);
    }

    @Override
    public void c(Object value) {
        got.add(value);
    }
}
