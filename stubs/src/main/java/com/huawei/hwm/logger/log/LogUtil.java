// Stand-in for the maker's file logger setup: a rotating java.util.logging file log, one line per message.
package com.huawei.hwm.logger.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.ErrorManager;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LogUtil {
    private static final String TAG = "LogUtil";

    static final Logger LOGGER = Logger.getLogger("com.huawei.hwm.logger.ecs");

    private static Handler fileHandler;
    private static volatile boolean debug;

    static {
        LOGGER.setUseParentHandlers(false);
        LOGGER.setLevel(Level.ALL);
    }

    private LogUtil() {
    }

    public static synchronized boolean initECSLog(boolean isDebug, String path, String fileName, int maxSize,
            int maxCount) {
        debug = isDebug;
        if (fileHandler != null) {
            LOGGER.removeHandler(fileHandler);
            fileHandler.close();
            fileHandler = null;
        }
        if (path == null || fileName == null) {
            Log.e(TAG, "no log path");
            return false;
        }
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create log dir " + path);
            return false;
        }
        fileHandler = new RotatingFileHandler(new File(dir, fileName), maxSize, maxCount);
        LOGGER.addHandler(fileHandler);
        return true;
    }

    static boolean isDebug() {
        return debug;
    }

    static String label(Level level) {
        if (level == Level.SEVERE) {
            return "E";
        } else if (level == Level.WARNING) {
            return "W";
        } else if (level == Level.INFO) {
            return "I";
        } else if (level == Level.CONFIG) {
            return "J";
        } else if (level == Level.FINE) {
            return "D";
        }
        return "V";
    }

    private static final class LineFormatter extends Formatter {
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        @Override
        public synchronized String format(LogRecord record) {
            return dateFormat.format(new Date(record.getMillis())) + " [" + label(record.getLevel()) + "] "
                    + String.valueOf(record.getMessage()).replace('\n', ' ') + "\n";
        }
    }

    private static final class RotatingFileHandler extends Handler {
        private final File file;
        private final long limit;
        private final int count;
        private Writer writer;

        RotatingFileHandler(File file, long limit, int count) {
            this.file = file;
            this.limit = limit;
            this.count = Math.max(1, count);
            setFormatter(new LineFormatter());
            setLevel(Level.ALL);
        }

        @Override
        public synchronized void publish(LogRecord record) {
            if (!isLoggable(record)) {
                return;
            }
            try {
                if (writer == null) {
                    writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
                }
                writer.write(getFormatter().format(record));
                writer.flush();
                if (limit > 0 && file.length() >= limit) {
                    rotate();
                }
            } catch (IOException e) {
                reportError(null, e, ErrorManager.WRITE_FAILURE);
            }
        }

        private void rotate() throws IOException {
            close();
            for (int i = count - 1; i >= 1; i--) {
                File src = i == 1 ? file : new File(file.getPath() + "." + (i - 1));
                File dst = new File(file.getPath() + "." + i);
                if (src.exists() && (!dst.exists() || dst.delete())) {
                    src.renameTo(dst);
                }
            }
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot rotate " + file);
            }
        }

        @Override
        public synchronized void flush() {
            try {
                if (writer != null) {
                    writer.flush();
                }
            } catch (IOException e) {
                reportError(null, e, ErrorManager.FLUSH_FAILURE);
            }
        }

        @Override
        public synchronized void close() {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                reportError(null, e, ErrorManager.CLOSE_FAILURE);
            } finally {
                writer = null;
            }
        }
    }
}
