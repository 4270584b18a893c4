package config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration: -1 leaves a tag unset; no test devices, no max content rating. */
public class RequestConfiguration {
    public List testDeviceIds = new ArrayList();
    public String maxAdContentRating;
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
