/*
 * Gets a CPU temperature by reading one-line number files from sysfs and returns the first that
 * parses, scaled to degrees. read is synchronous and does blocking file reads, so it suits a
 * background thread. The listener interface gives callers that read it asynchronously a shape for
 * passing the result on.
 */
package app.scan.task;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads the CPU temperature from the kernel's thermal files.
 */
public class CpuTemperatureReader {
    /**
     * Tried in this order; the first that holds a number gives the temperature.
     */
    public static String[] thermalFiles = {
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/class/hwmon/hwmon0/device/temp1_input"
    };

    public interface OnTemperatureListener {
        /**
         * temperature is null when no thermal file could be read.
         */
        void onTemperatureRead(Temperature temperature);
    }

    public static class Temperature {
        public final float value;

        public Temperature(float value) {
            this.value = value;
        }

        /**
         * Degrees Celsius.
         */
        public float getValue() {
            return value;
        }
    }

    /**
     * Null when none of the files can be read as a number.
     */
    public static Temperature read() {
        for (String path : thermalFiles) {
            // try-with-resources closes the reader on the return path and on the exception path
            // alike.
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                // Only the first line is read. An empty file makes readLine return null and trim
                // throw, which the catch treats like a missing file. Values above 1000 are
                // divided: 45000 gives 45.0, while exactly 1000 stays 1000.
                float value = Float.parseFloat(reader.readLine().trim());
                // Most kernels write millidegrees (45000), some whole degrees (45).
                return new Temperature(value > 1000 ? value / 1000 : value);
            } catch (Exception e) {
                // Missing, unreadable or not a number: try the next file.
            }
        }
        return null;
    }
}
