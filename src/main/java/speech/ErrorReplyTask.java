/*
 * Runnable that reports an exception to a pending reply, with the kind set by which constructor is
 * used, told apart only by argument order. Kind 0 sends code AVVIO with the exception message, and
 * kind 1 maps the exception's type to a fixed MobileScanner message.
 */
package speech;

import F4.p_2;

public final class ErrorReplyTask implements Runnable {
    public final Exception error;
    public final p_2 result;
    public final int kind;

    public ErrorReplyTask(p_2 reply, Exception exc) {
        this.kind = 0;
        this.result = reply;
        this.error = exc;
    }

    public ErrorReplyTask(Exception exc, p_2 reply) {
        this.kind = 1;
        this.error = exc;
        this.result = reply;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The message may be null, as getMessage allows, and is passed on as is.
                result.b("AVVIO", error.getMessage(), null);
                return;
            default:
                Exception e = error;
                // Types are checked in this order, and an exception matching none of them gets the
                // unknown-error message.
                boolean alreadyStarted = e instanceof r4.a_2;
                p_2 reply = result;
                if (alreadyStarted) {
                    reply.b("MobileScanner", "Called start() while already started", null);
                }
                else if (e instanceof r4.c_2) {
                    reply.b("MobileScanner", "Error occurred when setting up camera!", null);
                }
                else if (e instanceof r4.o) {
                    reply.b("MobileScanner", "No camera found or failed to open camera!", null);
                }
                else {
                    reply.b("MobileScanner", "Unknown error occurred.", null);
                }
                return;
        }
    }
}
