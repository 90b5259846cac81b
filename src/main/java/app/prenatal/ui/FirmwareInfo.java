package app.prenatal.ui;

import java.io.Serializable;

/**
 * Getter-only holder. Fields never filled stay at 0 and null.
 */
public class FirmwareInfo implements Serializable {

    @x8.b_2("version")
    private float version;

    @x8.b_2("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public float getVersion() {
        return version;
    }
}
