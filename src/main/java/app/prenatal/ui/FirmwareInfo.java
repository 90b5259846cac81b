/*
 * Gson-mapped record with a float version and a URL string; it has no setters, so both values come
 * from deserialization.
 */
package app.prenatal.ui;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class FirmwareInfo implements Serializable {

    @SerializedName("version")
    private float version;

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public float getVersion() {
        return version;
    }
}
