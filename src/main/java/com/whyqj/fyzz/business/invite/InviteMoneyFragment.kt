/*
 * A fragment for the invite page whose whole view is a single TextView showing 邀请, built fresh
 * from the inflater's context on each onCreateView call.
 */
package com.whyqj.fyzz.business.invite

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** 邀请页 */
class InviteMoneyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "邀请" }
}
