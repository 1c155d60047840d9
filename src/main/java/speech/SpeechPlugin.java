/*
 * Connects a method channel and an event channel to Vosk speech recognition that listens for the
 * word acca. An avvia call checks its arguments, sets the threshold and queues a start task on a
 * single-thread executor. A ferma call queues another task on the same executor, so starts and
 * stops run in call order off the main thread. The running SpeechService calls back into this
 * object as its RecognitionListener, and handleResult parses each result and posts a hit to the
 * main handler for the event sink.
 */
package speech;

import F4.p_2;

import G4.g;
import G4.h_2;
import G4.i_2;
import G4.n_2;
import G4.o;

import Z0.C_2;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.vosk.Model;
import org.vosk.android.RecognitionListener;
import org.vosk.android.SpeechService;

public final class SpeechPlugin implements o, h_2, RecognitionListener {
    public SpeechService speechService;

    /**
     * Cached with the path it came from; the start task reloads it only when a different path is
     * requested.
     */
    public Model model;
    public String modelPath;

    /**
     * Overwritten on each valid avvia call, from soglia or back to 0.5 when soglia is absent.
     */
    public double threshold = 0.5;

    public g eventSink;

    public final Handler mainHandler;
    public final ExecutorService executor;

    public SpeechPlugin(o4.d_2 messenger) {
        i_2 methodChannel = new i_2(messenger, "acca/ehi_acca", 1);
        i_2 eventChannel = new i_2(messenger, "acca/ehi_acca/eventi", 0);

        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        methodChannel.b(this);
        eventChannel.c(this);
    }

    // Posts a wake-word event when the result holds "acca" with enough confidence
    public final void handleResult(String str) {
        try {
            JSONArray words;
            try {
                // A null string, unparsable JSON or a missing result array ends quietly without an
                // event.
                if (str == null) {
                    return;
                }
                words = new JSONObject(str).optJSONArray("result");
                if (words == null) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            int length = words.length();
            // Only the first qualifying word posts an event; with threshold 0.5, entries acca 0.4
            // then acca 0.7 skip the first and post 0.7.
            for (int i = 0; i < length; i++) {
                JSONObject word = words.getJSONObject(i);
                if (Objects.equals(word.optString("word"), "acca") && word.optDouble("conf", 0.0) >= this.threshold) {
                    double confidence = word.optDouble("conf", 0.0);
                    AlarmReplyTask task = new AlarmReplyTask(this, confidence);
                    this.mainHandler.post(task);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown while reading the array entries is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Helper to release the existing SpeechService
    public final void releaseService() {
        // Stops, then shuts down, and clears the field so that a second call does nothing.
        SpeechService speechService = this.speechService;
        if (speechService != null) {
            speechService.stop();
        }
        SpeechService speechService2 = this.speechService;
        if (speechService2 != null) {
            speechService2.shutdown();
        }
        this.speechService = null;
    }

    @Override
    public final void j(n_2 call, p_2 result) {
        String method = call.a;
        boolean starting = Objects.equals(method, "avvia");

        if (starting) {
            String modelString = (String) call.a("modello");
            String grammarString= (String) call.a("grammatica");
            // Either argument missing fails the call with ARGOMENTI before the threshold or any
            // running service is touched.
            if (modelString == null || grammarString == null) {
                result.b("ARGOMENTI", "Mancano modello o grammatica", null);
                return;
            }
            Double d = (Double) call.a("soglia");
            this.threshold = d != null ? d.doubleValue() : 0.5d;
            executor.execute(new DispatchTask(this, modelString, grammarString, result, 0));
            return;
        }
        if (Objects.equals(call.a, "ferma")) {
            // Queued behind any pending start on the same executor.
            executor.execute(new C_2(6, this, result));
        } else {
            result.a();
        }
    }

    @Override
    public final void onCancel() {
        this.eventSink = null;
    }

    // Stores the sink that receives wake-word events
    @Override
    public final void p(g sink) {
        this.eventSink = sink;
    }

    @Override
    public final void onResult(String str) {
        handleResult(str);
    }

    // Final or complete result
    @Override
    public final void onFinalResult(String str) {
        handleResult(str);
    }

    // Called when result is for incomplete utterance
    @Override
    public final void onPartialResult(String str) {}

    @Override
    public final void onError(Exception e) {
        C_2 task = new C_2(5, this, e);
        this.mainHandler.post(task);
    }

    // Called on timeout
    @Override
    public final void onTimeout() {}

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
