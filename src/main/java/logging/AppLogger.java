/*
 * Routes the app's log calls to one shared LogTree, which formats each message and passes it, with
 * a level and the fixed tag, to whatever LogListener is set. The static methods forward to that
 * instance, and every alias field points at it. LogTree adds nothing to Logger, so all calls reach
 * the same listener field. Until setListener receives a non-null listener, every call returns
 * without formatting anything.
 */
package logging;

/**
 * The app's logger. Each call formats its message with its arguments (when there are any) and
 * hands it, with its level, to the listener that the Application sets; with no listener set the
 * message is dropped. Callers reach the one logger under several names.
 */
public final class AppLogger {

    public static final String TAG = "AppLogger";

    /**
     * The eleven fields below all hold this one object, so a listener set through any of them
     * serves all of them.
     */
    public static final LogTree logger = new LogTree();
    public static final LogTree tree = logger;
    public static final LogTree TREE = logger;
    public static final LogTree log = logger;
    public static final LogTree LOG = logger;
    public static final LogTree writer = logger;
    public static final LogTree logWriter = logger;
    public static final LogTree instance = logger;
    public static final LogTree INSTANCE = logger;
    public static final LogTree printer = logger;
    public static final LogTree DEFAULT = logger;
    public static final LogTree root = logger;

    private AppLogger() {
    }

    /** Receives each message: its android.util.Log level, the tag, the text and any throwable. */
    public interface LogListener {
        void log(int level, String tag, String message, Throwable throwable);
    }

    public static void log(String message, Object... args) {
        logger.log(message, args);
    }

    public static void log(Throwable throwable) {
        logger.log(throwable);
    }

    public static void d(String message, Object... args) {
        logger.d(message, args);
    }

    public static void w(String message, Object... args) {
        logger.w(message, args);
    }

    public static void e(String message, Object... args) {
        logger.e(message, args);
    }

    public static class Logger {
        /**
         * The field is volatile so that a listener set on one thread is seen by log calls on other
         * threads without locking.
         */
        private volatile LogListener listener;

        public void setListener(LogListener listener) {
            this.listener = listener;
        }

        public void log(String message, Object... args) {
            write(android.util.Log.DEBUG, message, args);
        }

        public void log(Throwable throwable) {
            // The listener is read once into a local, so it cannot turn null between the check and
            // the call. The throwable's stack trace becomes the message text, at DEBUG level.
            LogListener current = listener;
            if (current != null) {
                current.log(android.util.Log.DEBUG, TAG, android.util.Log.getStackTraceString(throwable), throwable);
            }
        }

        public void logMessage(String message, Object... args) {
            write(android.util.Log.DEBUG, message, args);
        }

        public void verbose(String message, Object... args) {
            write(android.util.Log.VERBOSE, message, args);
        }

        public void d(String message, Object... args) {
            write(android.util.Log.DEBUG, message, args);
        }

        public void debug(String message, Object... args) {
            write(android.util.Log.DEBUG, message, args);
        }

        public void i(String message, Object... args) {
            write(android.util.Log.INFO, message, args);
        }

        public void info(String message, Object... args) {
            write(android.util.Log.INFO, message, args);
        }

        public void w(String message, Object... args) {
            write(android.util.Log.WARN, message, args);
        }

        public void e(String message, Object... args) {
            write(android.util.Log.ERROR, message, args);
        }

        public void error(String message, Object... args) {
            write(android.util.Log.ERROR, message, args);
        }

        public void logError(String message, Object... args) {
            write(android.util.Log.ERROR, message, args);
        }

        /**
         * Every level-named method funnels into this one. The alias groups log/logMessage/d/debug,
         * i/info and e/error/logError differ only in name.
         */
        private void write(int level, String message, Object[] args) {
            LogListener current = listener;
            if (current == null) {
                return;
            }
            String text = message;
            // Formatting happens only when arguments were passed, so a message without arguments
            // keeps any % signs as literal text. For example, d("fed %d ml", 90) sends "fed 90 ml"
            // at DEBUG. A pattern that does not fit its arguments makes String.format throw before
            // the listener is reached.
            if (message != null && args != null && args.length > 0) {
                text = String.format(message, args);
            }
            current.log(level, TAG, text, null);
        }
    }

    public static class LogWriter extends Logger {
    }

    public static class LogTree extends LogWriter {
    }
}
