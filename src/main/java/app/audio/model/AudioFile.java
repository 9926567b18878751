/*
 * One audio entry: its display name, its file path, and a selected flag that starts false.
 */
package app.audio.model;

public class AudioFile {
    public String displayName;
    public String filePath;
    public boolean selected=false;

}
