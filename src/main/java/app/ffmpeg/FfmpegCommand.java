package app.ffmpeg;

import java.util.concurrent.atomic.AtomicLong;

public class FfmpegCommand {
    /**
     * Each command takes the next id from this counter.
     */
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);

    /**
     * The arguments joined by single spaces, as the command line reads.
     */
    public static String concatenateArguments(String[] arguments) {
        // {"-i", "a b.mp3"} gives "-i a b.mp3": a space inside an argument is not quoted.
        return String.join(" ", arguments);
    }
}
