/*
 * Runnable that SpeechPlugin posts to the main handler after a wake-word hit, passing the
 * recognised word's confidence as a map to the plugin's current event sink.
 */
package speech;

import G4.g;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AlarmReplyTask implements Runnable {
    public final double confidence;
    public final SpeechPlugin plugin;

    public AlarmReplyTask(SpeechPlugin speechPlugin, double value) {
        this.plugin = speechPlugin;
        this.confidence = value;
    }

    // Sends the wake-word event with its confidence to the event sink
    @Override
    public final void run() {
        g sink = this.plugin.eventSink;
        // The sink is null when no listener is attached, and then the event is dropped.
        if (sink != null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("tipo", "sveglia");
            Double value = this.confidence;
            pairs[1] = new Pair("sicurezza", value);
            sink.b(MapsKt.mapOf(pairs));
        }
    }
}
