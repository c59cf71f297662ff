// Stand-in for the com.dreamlin base library's launchActivity extension, which no registry serves.
package com.dreamlin.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starts [cls] with [bundle] as its extras. */
fun Activity.launchActivity(cls: Class<out Activity>, bundle: Bundle) {
    startActivity(Intent(this, cls).putExtras(bundle))
}
