package adtracker

import adutil.AdConfigStore

/**
 * Counts ad clicks per ad place, in memory, and tells AdManager which ads the place may show.
 *
 * Rule: a clickConfig value "N.M" for an ad place means after N clicks only normal-level ads (2),
 * after M clicks no ads (1); a 0 part, a missing entry or an unreadable value never restricts (0).
 */
object AdTracker {
    /**
     * Counts live only in memory, so they start from zero again when the process restarts. The map
     * has no locking, so it is meant for one thread.
     */
    private val clicks = HashMap<String, Int>()

    // Read from the stored ad config on first use and after each reset.
    private var clickConfig: Map<String, String>? = null

    fun recordClick(adPlace: String) {
        // A place's first click stores 1, because a missing entry counts as 0.
        clicks[adPlace] = (clicks[adPlace] ?: 0) + 1
    }

    /**
     * Clears the click counts and rereads clickConfig, so a new ad config starts from zero.
     */
    fun reset() {
        clicks.clear()
        clickConfig = null
    }

    /**
     * 0: high-level ads may be shown, 1: showing is limited, 2: only normal-level ads.
     */
    fun showLevelOf(adPlace: String): Int {
        // The config is read once and then cached. A newly saved config has no effect here until
        // reset() clears the cache.
        val config = clickConfig ?: AdConfigStore.load().clickConfig.also { clickConfig = it }
        val parts = config[adPlace]?.split(".") ?: return 0
        // A missing or non-numeric part becomes 0, which never restricts. For example "abc.3"
        // gives normalAfter 0 and limitAfter 3.
        val normalAfter = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val limitAfter = parts.getOrNull(1)?.toIntOrNull() ?: 0
        val count = clicks[adPlace] ?: 0
        return when {
            // This check runs before the normal-level one, so 1 wins once both thresholds are
            // reached. With "3.5", counts 3 and 4 give 2 and a count of 5 or more gives 1.
            limitAfter > 0 && count >= limitAfter -> 1
            normalAfter > 0 && count >= normalAfter -> 2
            else -> 0
        }
    }
}
