package unnamed;

/** The monitoring features that can be switched on. */
public final class MonitorConfig {
    private MonitorConfig() {
    }

    public enum Feature {
        Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck
    }
}
