package com.lorsatix.kotgo.component.ui;

import android.content.Context;

/**
 * Anything that can hand out a Context: views (activities, fragments) and presenters.
 */
public interface IContextProvider {

    Context getContext();
}
