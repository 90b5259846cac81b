package app.growth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of growth entries; nextToken is null after the last page.
 */
public class GrowthData implements Serializable {
    public List<GrowthEntry> entries = new ArrayList<>();
    public String nextToken;
}
