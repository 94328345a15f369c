/*
 * Turns the synchronous CpuTemperatureReader.read into the callback form that callers pass in.
 * Nothing is cached, so each call takes a new reading.
 */
package app.cleaner.feature.main.device;

import app.scan.task.CpuTemperatureReader;

public class TemperatureUtils {
    /**
     * Reads the CPU temperature and hands it to the listener at once, on the caller's thread.
     */
    public static void requestReading(CpuTemperatureReader.OnTemperatureListener listener) {
        listener.onTemperatureRead(CpuTemperatureReader.read());
    }
}
