package app.ui.list;

// Implemented by the screen that hosts the song list
public interface SongSelectionHost {
}
