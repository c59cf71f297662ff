// Stand-in for the com.dreamlin base library's Common, which no registry serves.
package com.dreamlin.data_core.interceptor

object Common {
    /** The common headers, in the order they were put; empty until the app puts its own. */
    val headers = LinkedHashMap<String, String>()
}
