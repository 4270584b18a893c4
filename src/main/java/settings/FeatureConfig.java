/*
 * An immutable pair of flags set in the constructor: one for collecting reports, one for
 * collecting ANRs.
 */
package settings;

/**
 * Which reports crash reporting collects.
 */
public final class FeatureConfig {

    public final boolean collectReports;
    public final boolean collectAnrs;

    public FeatureConfig(boolean collectReports, boolean collectAnrs) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
