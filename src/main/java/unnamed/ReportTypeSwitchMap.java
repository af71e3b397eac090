/*
 * Maps the ordinal of each listed MonitorConfig.Feature constant to a case number from 1 to 5, for
 * use by switch statements on that enum. Any constant that is not listed keeps 0, which none of
 * the cases 1 to 5 use. Both arrays are sized to the enum's constant count and hold the same
 * mapping, for example AnrReport maps to 2 in each.
 */
package unnamed;

public final class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MonitorConfig$Feature = new int[MonitorConfig.Feature.values().length];
    public static final int[] $SwitchMap$unnamed$MonitorConfig$Feature$;

    static {
        MonitorConfig.Feature analysis = MonitorConfig.Feature.Analysis;
        $SwitchMap$unnamed$MonitorConfig$Feature[analysis.ordinal()] = 1;
        MonitorConfig.Feature anrReport = MonitorConfig.Feature.AnrReport;
        $SwitchMap$unnamed$MonitorConfig$Feature[anrReport.ordinal()] = 2;
        MonitorConfig.Feature crashReport = MonitorConfig.Feature.CrashReport;
        $SwitchMap$unnamed$MonitorConfig$Feature[crashReport.ordinal()] = 3;
        MonitorConfig.Feature crashShield = MonitorConfig.Feature.CrashShield;
        $SwitchMap$unnamed$MonitorConfig$Feature[crashShield.ordinal()] = 4;
        MonitorConfig.Feature threadCheck = MonitorConfig.Feature.ThreadCheck;
        $SwitchMap$unnamed$MonitorConfig$Feature[threadCheck.ordinal()] = 5;
        $SwitchMap$unnamed$MonitorConfig$Feature$ = new int[MonitorConfig.Feature.values().length];
        $SwitchMap$unnamed$MonitorConfig$Feature$[analysis.ordinal()] = 1;
        $SwitchMap$unnamed$MonitorConfig$Feature$[anrReport.ordinal()] = 2;
        $SwitchMap$unnamed$MonitorConfig$Feature$[crashReport.ordinal()] = 3;
        $SwitchMap$unnamed$MonitorConfig$Feature$[crashShield.ordinal()] = 4;
        $SwitchMap$unnamed$MonitorConfig$Feature$[threadCheck.ordinal()] = 5;
    }
}
