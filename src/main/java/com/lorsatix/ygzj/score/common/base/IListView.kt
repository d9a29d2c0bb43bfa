/*
 * Extends IView with calls to show and hide a loading state.
 */
package com.lorsatix.ygzj.score.common.base

interface IListView : IView {

    fun showLoading()

    fun hideLoading()
}
