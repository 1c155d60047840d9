// Stand-in for a library's reply wrapper, which no registry here serves: replies reach the wrapped
// reply on the main thread.
package i2;

import F4.p_2;

import android.os.Handler;
import android.os.Looper;

import speech.DispatchTask;

public final class a_2 implements p_2 {
    public final p_2 b;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public a_2(p_2 result) {
        this.b = result;
    }

    @Override
    public final void a() {
        mainHandler.post(b::a);
    }

    @Override
    public final void b(String code, String message, Object details) {
        mainHandler.post(new DispatchTask(this, code, message, details, 1));
    }

    @Override
    public final void c(Object value) {
        mainHandler.post(() -> b.c(value));
    }
}
