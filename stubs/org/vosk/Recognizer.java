// Stand-in for Vosk, a speech engine that can't run here: a recognizer of a model and a grammar.
package org.vosk;

public class Recognizer {
    public Recognizer(Model model, float sampleRate, String grammar) {
        if (model.closed) {
            throw new IllegalStateException("model already closed");
        }
    }

    /**
     * Does nothing here; in Vosk it adds per-word details to results.
     */
    public void setWords(boolean words) {}
}
