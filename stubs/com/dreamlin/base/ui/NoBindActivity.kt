// Stand-in for the com.dreamlin base library's NoBindActivity, which no registry serves: the app's
// Activity base, with only the members that app.core calls.
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {

    /** Shows the fragment that [create] makes as this activity's content, tagged with [name]. */
    fun navigateFragment(name: String, create: () -> Fragment) {
        fragmentManager.beginTransaction().replace(android.R.id.content, create(), name).commitNow()
    }
}
