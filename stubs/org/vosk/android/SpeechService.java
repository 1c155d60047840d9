// Stand-in for Vosk, a speech engine that can't run here: no microphone is read, so recognized
// results reach the listener from the host's side.
package org.vosk.android;

import org.vosk.Recognizer;

public class SpeechService {
    /** The listener that startListening was given, until stop or shutdown. */
    public RecognitionListener listener;

    public SpeechService(Recognizer recognizer, float sampleRate) {}

    /**
     * Only stores the listener; Vosk's SpeechService starts a thread recording from the
     * microphone.
     */
    public void startListening(RecognitionListener listener) {
        this.listener = listener;
    }

    public void stop() {
        listener = null;
    }

    public void shutdown() {
        listener = null;
    }
}
