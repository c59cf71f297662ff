/*
 * Opens the invite money fragment through the activity's navigateFragment, keyed by the fragment's
 * class name, with a lambda that builds a new instance.
 */
package app.core

import com.dreamlin.base.ui.NoBindActivity
import com.whyqj.fyzz.business.invite.InviteMoneyFragment

object InviteNavigator {

    /** 跳转邀请页；Activity 为空、已销毁或正在结束时忽略。 */
    fun openInviteFragment(activity: NoBindActivity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        activity.navigateFragment(
            InviteMoneyFragment::class.java.name,
            { InviteMoneyFragment() },
        )
    }

}
