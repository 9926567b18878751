/*
 * Declares no methods, so implementers need supply nothing.
 */
package app.ffmpeg;

public interface StatisticsListener {
}
