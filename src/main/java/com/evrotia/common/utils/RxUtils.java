/*
 * Shares one RxJava transformer that subscribes on the io scheduler, disposes upstream on the
 * computation scheduler and delivers on the Android main thread, for use with compose.
 */
package com.evrotia.common.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

  /**
   * One raw instance is reused for every element type; the cast is harmless because it only
   * changes threading and never touches elements.
   */
  private static ObservableTransformer defaultTransformer = createDefaultTransformer();

  private static <T> ObservableTransformer<T, T> createDefaultTransformer() {
    return (ObservableTransformer<T, T>) observable -> observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> ObservableTransformer<T, T> getDefaultTransformer() {
    return defaultTransformer;
  }

  /**
   * Skips null and already-disposed handles, so it can be called repeatedly.
   */
  public static void disposeSafely(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
