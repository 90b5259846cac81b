package app.devices;

import java.util.HashMap;

import x8.b_2;

public class UrlConfig {

    @b_2("count")
    private int count;

    @b_2("version")
    private int version;

    public HashMap<String, String> getUrls() {
        return urls;
    }

    @b_2("urls")
    private HashMap<String, String> urls;
}
