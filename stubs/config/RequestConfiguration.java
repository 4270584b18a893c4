package config;

/** Stand-in for Google Mobile Ads' RequestConfiguration: -1 leaves a tag unset. */
public class RequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
