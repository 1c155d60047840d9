// Stand-in for a camera library's capture callback wrapper, which no registry here serves: the
// wrapped callback's calls run on an executor.
package r;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

import speech.DispatchTask;

public final class i_2 extends CameraCaptureSession.CaptureCallback {
    private final Executor executor;
    public final CameraCaptureSession.CaptureCallback b;

    public i_2(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.b = callback;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        executor.execute(new DispatchTask(this, session, request, result, 2));
    }

    @Override
    public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        executor.execute(new DispatchTask(this, session, request, partialResult, 3));
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        executor.execute(new DispatchTask(this, session, request, failure, 4));
    }
}
