/*
 * Holds a name, a package name and an icon as strings, each starting empty.
 */
package app.audio.model;

@SuppressWarnings("ALL")
public class AppItem {
    public String name = "";
    public String packageName = "";
    public String icon = "";
}
