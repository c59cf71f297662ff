// Stand-in for the com.dreamlin base library's CoreMMKV, which no registry serves. MMKV's native
// library can't load on the JVM, so its store is a map kept in memory.
package com.dreamlin.data_core.share

object CoreMMKV {
    val mmkv = Store()

    class Store {
        private val values = HashMap<String, Boolean>()

        fun decodeBool(key: String, defaultValue: Boolean): Boolean = values[key] ?: defaultValue

        fun encode(key: String, value: Boolean): Boolean {
            values[key] = value
            return true
        }
    }
}
