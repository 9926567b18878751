package app.audio.model;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AppItem {
    /**
     * Fields start as empty strings rather than null.
     */
    public String label = "";
    public String location = "";
    public String tag = "";

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
