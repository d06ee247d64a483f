/*
 * Writer that collects characters and sends each completed line to Log.d. flush and close send any
 * partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A Writer which outputs to logcat with a tag of "FragmentManager" and priority DEBUG.
 */
public final class LogcatWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogcatWriter() {
        tag = "FragmentManager";
    }

    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            // Clears the buffer so the next line starts empty. An empty buffer logs nothing.
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            // The newline itself is never logged. Writing a, newline, b logs "a" and keeps "b"
            // until the next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
