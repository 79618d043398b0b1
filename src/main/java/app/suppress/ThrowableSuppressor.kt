/*
 * Looks up Throwable's addSuppressed and getSuppressed reflectively once, when SuppressMethods is
 * first used. addSuppressed does nothing if no matching method was found. createRandom returns a
 * new DefaultRandom on every call.
 */
package app.suppress

import random.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * 通过反射调用 Throwable 的 suppress 相关方法，并提供默认随机源。
 */
open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // `?.apply` calls invoke only when the lookup succeeded.
        SuppressMethods.addSuppressedMethod?.apply { invoke(cause, exception) }
    }

    /**
     * 返回一个新的随机源。
     */
    open fun createRandom(): Random {
        return DefaultRandom()
    }

    // 运行时查找到的方法；当前平台不提供时为 null
    object SuppressMethods {
        /**
         * Matches only an overload taking exactly one Throwable parameter.
         */
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java
            .methods
            .firstOrNull { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
            }

        /**
         * Matched by name alone, taking the first public method found.
         */
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java
            .methods
            .firstOrNull { method -> method.name == "getSuppressed" }
    }
}
