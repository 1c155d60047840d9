/*
 * Defers one SpeechPlugin follow-up as a Runnable: the receiver is always cast to SpeechPlugin,
 * and the argument to an Exception for kind 5 or to the pending reply otherwise, so a mismatched
 * pair fails only when run.
 */
package Z0;

import F4.p_2;

import G4.g;

import speech.SpeechPlugin;
import speech.SuccessReplyTask;

/**
 * The kind decides how receiver and argument are cast: 5 passes a listening error to the event
 * sink, 6 stops listening and replies to ferma.
 */
public final class C_2 implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    public C_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.receiver = target;
        this.argument = arg;
    }

    @Override
    public final void run() {
        SpeechPlugin speechPlugin = (SpeechPlugin) this.receiver;
        switch (this.kind) {
            case 5:
                // With no sink subscribed the error is dropped.
                g sink = speechPlugin.eventSink;
                if (sink != null) {
                    sink.a("ASCOLTO", ((Exception) this.argument).getMessage(), null);
                }
                return;
            // Any kind but 5 lands here, and the reply is posted only after releaseService
            // returns.
            default:
                speechPlugin.releaseService();
                speechPlugin.mainHandler.post(new SuccessReplyTask((p_2) this.argument, 1));
                return;
        }
    }
}
