package app.config;

/** A reporter that attaches custom keys to later crash reports. */
public abstract class CrashReporterBase {

    public abstract void setIntKey(String key, int value);
}
