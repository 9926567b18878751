package app.ffmpeg;

/**
 * Receives the outcome of a {@link MergeTask}.
 */
public interface CompletionCallback {
}
