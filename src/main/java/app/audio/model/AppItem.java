package app.audio.model;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AppItem {
    /**
     * Fields start as empty strings rather than null.
     */
    public String name = "";
    public String packageName = "";
    public String icon = "";

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
