package random

import kotlin.random.Random

/**
 * A random source that draws every value from Random.Default.
 */
class DefaultRandom : Random() {
    /**
     * Every other Random method draws through nextBits, so all values come from Random.Default,
     * which cannot be seeded.
     */
    override fun nextBits(bitCount: Int): Int {
        return Random.Default.nextBits(bitCount)
    }
}
