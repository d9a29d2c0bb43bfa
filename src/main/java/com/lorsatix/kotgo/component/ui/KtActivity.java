package com.lorsatix.kotgo.component.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 遵循 MVP 模式，是所有 Activity 的基类。Presenter 由 initPresenter 中的 PresenterFactory 创建
 */
public abstract class KtActivity extends RxAppCompatActivity implements IContextProvider {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the presenters through the factory. Runs in onCreate right after super.onCreate, so
     * a re-created activity gets back the presenters the FragmentManager restored.
     */
    public abstract void initPresenter(PresenterFactory presenterFactory);

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter(new PresenterFactory(getSupportFragmentManager(), getIntent().getExtras()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Disposed in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Creates head-less KtPresenter fragments. A presenter is kept under its class name, so each
     * class is created once per host, and the one the FragmentManager restored is reused. A new
     * presenter gets the host's launch arguments (the activity's extras, the fragment's arguments).
     */
    public static class PresenterFactory {
        private final FragmentManager fm;
        private final Bundle args;

        public PresenterFactory(FragmentManager fm, Bundle args) {
            this.fm = fm;
            this.args = args;
        }

        @SuppressWarnings("unchecked")
        public <P extends KtPresenter<?>> P create(Class<P> presenterClass) {
            String tag = presenterClass.getName();
            Fragment found = fm.findFragmentByTag(tag);
            if (presenterClass.isInstance(found)) {
                return (P) found;
            }
            P presenter;
            try {
                presenter = presenterClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + tag, e);
            }
            presenter.setArguments(args == null ? null : new Bundle(args));
            fm.beginTransaction().add(presenter, tag).commitNow();
            return presenter;
        }
    }
}
