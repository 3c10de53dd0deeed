/*
 * Defers a write: run passes the stored command and the dispatch thread's socketChannel to that
 * thread's writeCommand, and skips it while the channel is null.
 */
package com.galsaza.utils.mcu;

/**
 * 包装runnable 用来延期执行直接IO操作
 */
final class DispatchCommandRunnable implements Runnable
{
    final String command;
    final MCUDispatchThread thread;

    DispatchCommandRunnable(MCUDispatchThread mUartDispatchThread, String command)
    {
        super();
        this.thread = mUartDispatchThread;
        this.command = command;
    }

    public final void run()
    {
        if (thread.socketChannel != null) {
            thread.writeCommand(thread.socketChannel, command);
        }
    }
}
