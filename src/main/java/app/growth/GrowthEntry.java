package app.growth;

import java.io.Serializable;

/**
 * One growth measurement of a baby profile: height, weight and head size at an epoch in seconds,
 * which identifies the entry within the profile. A measure of 0 was not taken; notes may hold the
 * text "null".
 */
public class GrowthEntry implements Serializable {
    public String profileId;
    public int epoch;
    public double height;
    public double weight;
    public double headSize;
    public String notes;
}
