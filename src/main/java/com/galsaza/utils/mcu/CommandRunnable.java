/*
 * Defers a write: run hands the stored command and the sample's socketChannel to the sample's
 * writeCommand, and does nothing while that channel is null.
 */
package com.galsaza.utils.mcu;

/**
 * 包装runnable 用来延期执行直接IO操作
 */
final class CommandRunnable implements Runnable
{
    // 保存命令字符串
    final String command;
    final MCUCommandThreadSample sample;

    CommandRunnable(MCUCommandThreadSample mcuCommandThreadSample, String command)
    {
        super();
        this.sample = mcuCommandThreadSample;
        this.command = command;
    }

    public final void run()
    {
        if (sample.socketChannel != null) {
            sample.writeCommand(sample.socketChannel, command);
        }
    }
}
