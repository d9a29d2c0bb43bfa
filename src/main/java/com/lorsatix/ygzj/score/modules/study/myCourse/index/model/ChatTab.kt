package com.lorsatix.ygzj.score.modules.study.myCourse.index.model

import android.support.v4.app.Fragment

/**
 * One page of a tabbed pager: the tab title and the fragment shown under it.
 */
class ChatTab(val title: String?, val fragment: Fragment?)
