package app.countryflag

import java.util.Locale

/**
 * Formats elapsed milliseconds as "HH:mm:ss". Hours are not wrapped at 24, so 90_000_000 ms
 * gives "25:00:00".
 */
object TimeFormatter {

    fun format(ms: Long): String {
        // Milliseconds are truncated, not rounded: 1_999 ms shows as "00:00:01". 3_723_000 ms
        // gives 3723 s, which shows as "01:02:03".
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun formatElapsed(ms: Long): String {
        return format(ms)
    }
}
