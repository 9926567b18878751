// Stand-in for mobile-ffmpeg's native Config (obfuscated names a and b), which is not served.
// a(id, args) runs the concat that AllSongActivity asks for: the "-i" inputs joined in order into
// the "-y" output. b holds the statistics listener.
package com.arthenica.mobileffmpeg;

import app.ffmpeg.StatisticsListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Config {
    public static StatisticsListener b;

    /** Returns 0 on success and 1 when an input can't be read or the output can't be written. */
    public static int a(long executionId, String[] arguments) {
        List<String> inputs = new ArrayList<>();
        String output = null;
        // Only -i and -y are read, unlike ffmpeg, which applies every other argument.
        for (int i = 0; i + 1 < arguments.length; i++) {
            if (arguments[i].equals("-i")) {
                inputs.add(arguments[++i]);
            } else if (arguments[i].equals("-y")) {
                output = arguments[++i];
            }
        }
        try {
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (String input : inputs) {
                joined.write(Files.readAllBytes(Paths.get(input)));
            }
            Files.write(Paths.get(output), joined.toByteArray());
            return 0;
        } catch (IOException | RuntimeException e) {
            return 1;
        }
    }
}
