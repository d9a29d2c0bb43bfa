package com.lorsatix.ygzj.score.common.base

import com.lorsatix.kotgo.component.ui.KtFragment

/**
 * desc    : Fragment基类
 */
abstract class BaseFragment : KtFragment()
