/*
 * Constructing it passes the command arguments to FfmpegCommand.concatenateArguments and keeps no
 * state.
 */
package app.ffmpeg;

import java.util.Date;

public class SessionStarter {

    public SessionStarter(long newSessionId, String[] commandArguments) {
        new Date();
        FfmpegCommand.concatenateArguments(commandArguments);
    }
}
