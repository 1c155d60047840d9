/*
 * Checks three relays with a Host as the recorder. An error given to a wrapped reply reaches the
 * host only once the main looper is idled. Camera capture callbacks are queued on an executor and
 * then reach the wrapped callback in call order with the same arguments. ErrorReplyTask maps each
 * scanner start failure to its own MobileScanner message.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;

import example.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class RelayTest {
    private final Host host = new Host();

    @Test
    public void aWrappedErrorArrivesOnTheMainLooper() {
        // The error is posted rather than passed on directly, so got stays empty until the looper
        // runs, after which code and message arrive unchanged.
        new i2.a_2(host).b("AVVIO", "fallito", null);
        assertEquals(List.of(), host.got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("AVVIO fallito"), host.got);
    }

    @Test
    public void captureCallbacksRunOnTheExecutor() {
        // The executor is a method reference that only queues, so the test decides when the
        // forwarded calls run.
        List<Runnable> queued = new ArrayList<>();
        r.i_2 wrapper = new r.i_2(queued::add, new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest q, TotalCaptureResult r) {
                host.got.addAll(List.of("completed", s, q, r));
            }

            @Override
            public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest q, CaptureResult r) {
                host.got.addAll(List.of("progressed", s, q, r));
            }

            @Override
            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest q, CaptureFailure f) {
                host.got.addAll(List.of("failed", s, q, f));
            }
        });
        // Shadow.newInstanceOf builds objects without running their constructors;
        // CameraCaptureSession is abstract, so its platform implementation class is named by
        // string.
        CameraCaptureSession session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
        CaptureRequest request = Shadow.newInstanceOf(CaptureRequest.class);
        TotalCaptureResult total = Shadow.newInstanceOf(TotalCaptureResult.class);
        CaptureResult partial = Shadow.newInstanceOf(CaptureResult.class);
        CaptureFailure failure = Shadow.newInstanceOf(CaptureFailure.class);
        wrapper.onCaptureCompleted(session, request, total);
        wrapper.onCaptureProgressed(session, request, partial);
        wrapper.onCaptureFailed(session, request, failure);
        // Nothing reaches the wrapped callback before the queue runs; after that, kinds 2, 3 and 4
        // must each reach the matching method with the same objects, in call order.
        assertEquals(List.of(), host.got);
        queued.forEach(Runnable::run);
        assertEquals(List.of("completed", session, request, total, "progressed", session, request, partial, "failed", session, request, failure), host.got);
    }

    @Test
    public void eachScannerFailureGetsItsMessage() {
        // The plain IllegalStateException stands for any other exception, which gets the generic
        // message.
        for (Exception e : new Exception[] {new r4.a_2(), new r4.c_2(), new r4.o(), new IllegalStateException()}) {
            new ErrorReplyTask(e, host).run();
        }
        assertEquals(List.of("MobileScanner Called start() while already started", "MobileScanner Error occurred when setting up camera!",
                "MobileScanner No camera found or failed to open camera!", "MobileScanner Unknown error occurred."), host.got);
    }
}
