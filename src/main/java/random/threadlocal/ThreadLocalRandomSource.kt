/*
 * Backs the random source with the calling thread's ThreadLocalRandom, looked up again on every
 * call.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.BaseRandomSource

class ThreadLocalRandomSource : BaseRandomSource() {
    override fun javaRandom(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
     * when from is not below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
