/*
 * Runnable posted to the main handler after a successful start, which completes the pending reply
 * with Boolean.TRUE; both kinds send the same value.
 */
package speech;

import F4.p_2;

public final class SuccessReplyTask implements Runnable {
    public final p_2 result;
    public final int kind;

    public SuccessReplyTask(p_2 reply, int kind) {
        this.kind = kind;
        this.result = reply;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.result.c(Boolean.TRUE);
                return;
            default:
                this.result.c(Boolean.TRUE);
                return;
        }
    }
}
