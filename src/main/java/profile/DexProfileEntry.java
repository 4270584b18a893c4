/*
 * Describes one dex file of a profile. The names, checksum, hot-method region size and method id
 * count are fixed, while classSetSize, classIds and typeIdCount can be changed after construction.
 * The constructor never sets typeIdCount, so it starts at zero.
 */
package profile;

import java.util.TreeMap;

/**
 * One dex file of an ART baseline profile: its names, checksum, sizes, class ids and method flags.
 */
public final class DexProfileEntry {

    public final String apkName;
    public final String dexName;
    public final long checksum;
    public long typeIdCount;
    public int classSetSize;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classIds;
    public final TreeMap methodFlags;

    public DexProfileEntry(String apkName, String dexName, long checksum, int classSetSize, int hotMethodRegionSize, int numMethodIds, int[] classIds, TreeMap methodFlags) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.checksum = checksum;
        this.classSetSize = classSetSize;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classIds = classIds;
        this.methodFlags = methodFlags;
    }
}
