/*
 * Pins SizeFormatter's text: bytes show with no decimal, and each larger unit is 1024 times the
 * last and shows one decimal. For example, 5000000 / 1048576 ≈ 4.77, which prints as 4.8 MB, and
 * the value and unit can also be asked for separately.
 */
package app.system.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void unitsStepAtPowersOf1024() {
        assertEquals("1023 B", SizeFormatter.formatSize(1023));
        assertEquals("1.0 KB", SizeFormatter.formatSize(1024));
        assertEquals("1.5 KB", SizeFormatter.formatSize(1536));
        assertEquals("4.8 MB", SizeFormatter.formatSize(5000000));
        assertEquals("2.0 GB", SizeFormatter.formatSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void valueAndUnitAreShownApart() {
        assertEquals("4.8", SizeFormatter.formatSizeValue(5000000));
        assertEquals("MB", SizeFormatter.formatUnit(5000000));
        assertEquals("0", SizeFormatter.formatSizeValue(0));
    }
}
