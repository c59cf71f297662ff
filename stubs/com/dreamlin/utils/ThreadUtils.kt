// Stand-in for the com.dreamlin base library's ThreadUtils, which no registry serves.
package com.dreamlin.utils

import android.os.Looper

object ThreadUtils {
    /** The main looper's thread. */
    val mainThread: Thread get() = Looper.getMainLooper().thread
}
