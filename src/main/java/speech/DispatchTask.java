/*
 * Runnable that carries a receiver, three untyped arguments and a kind, and casts them at run time
 * to the action the kind selects. Kind 0 is queued by SpeechPlugin on its single-thread executor
 * to load or reuse a Vosk model, restart the SpeechService and post the reply back on the main
 * handler. Kind 1 forwards two strings and an object to a member of the receiver. Kinds 2, 3 and
 * any other value relay a capture completion, progress or failure to the CaptureCallback held by
 * the receiver.
 */
package speech;

import F4.p_2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

import java.util.Objects;

import org.vosk.Model;
import org.vosk.Recognizer;
import org.vosk.android.SpeechService;

import r.i_2;

public final class DispatchTask implements Runnable {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Must match the argument types passed in: a mismatch surfaces as a ClassCastException when
     * run executes, not at construction.
     */
    public final int kind;

    public DispatchTask(Object target, Object arg, Object nextArg, Object lastArg, int kind) {
        this.kind = kind;
        this.receiver = target;
        this.first = arg;
        this.second = nextArg;
        this.third = lastArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Loads the model if needed and starts listening
                SpeechPlugin speechPlugin = (SpeechPlugin) this.receiver;
                Handler mainHandler = speechPlugin.mainHandler;
                String path = (String) this.first;
                String grammar = (String) this.second;
                p_2 result = (p_2) this.third;

                // Exceptions, such as a model path that fails to load, are sent back as an
                // ErrorReplyTask on the main handler instead of escaping the executor.
                try {
                    Model model = speechPlugin.model;
                    // The model is reused only when it exists and was loaded from the same path;
                    // Objects.equals also covers a null modelPath before the first load.
                    if (model == null || !Objects.equals(speechPlugin.modelPath, path)) {
                        if (model != null) {
                            // The old model is closed and the field cleared before loading, so a
                            // failing new Model leaves no closed model cached.
                            model.close();
                            speechPlugin.model = null;
                        }
                        model = new Model(path);
                        speechPlugin.model = model;
                        speechPlugin.modelPath = path;
                    }
                    // Release the existing service
                    speechPlugin.releaseService();

                    // The recognizer and the SpeechService use the same 16000 Hz rate;
                    // setWords(true) makes Vosk emit the per-word result array with word and conf
                    // that handleResult reads.
                    Recognizer recognizer = new Recognizer(model, 16000.0f, grammar);
                    recognizer.setWords(true);
                    SpeechService speechService = new SpeechService(recognizer, 16000.0f);
                    // Pass the plugin instance as RecognitionListener
                    speechService.startListening(speechPlugin);
                    // Stored only after listening starts, so the next start or releaseService
                    // stops this service.
                    speechPlugin.speechService = speechService;

                    mainHandler.post(new SuccessReplyTask(result, 0));
                } catch (Exception e) {
                    mainHandler.post(new ErrorReplyTask(result, e));
                }
                return;
            case 1:
                i2.a_2 wrapper = (i2.a_2) this.receiver;
                wrapper.b.b((String) this.first, (String) this.second, this.third);
                return;
            case 2:
                i_2 callbackHolder = (i_2) this.receiver;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.first;
                CaptureRequest captureRequest = (CaptureRequest) this.second;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) callbackHolder.b).onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            case 3:
                i_2 callbackHolder2 = (i_2) this.receiver;
                CameraCaptureSession cameraCaptureSession2 = (CameraCaptureSession) this.first;
                CaptureRequest captureRequest2 = (CaptureRequest) this.second;
                CaptureResult captureResult = (CaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) callbackHolder2.b).onCaptureProgressed(cameraCaptureSession2, captureRequest2, captureResult);
                return;
            // Kinds 4 and above land here as failure callbacks.
            default:
                i_2 callbackHolder3 = (i_2) this.receiver;
                CameraCaptureSession cameraCaptureSession3 = (CameraCaptureSession) this.first;
                CaptureRequest captureRequest3 = (CaptureRequest) this.second;
                CaptureFailure captureFailure = (CaptureFailure) this.third;
                ((CameraCaptureSession.CaptureCallback) callbackHolder3.b).onCaptureFailed(cameraCaptureSession3, captureRequest3, captureFailure);
                return;
        }
    }
}
