// Stand-in for MagicIndicator's FragmentContainerHelper (not served here): drives indicators that have
// no ViewPager. handlePageSelected marks the page selected at once and slides the indicator from the
// previous page over the set duration with the set interpolator. a(Interpolator), b(int) and a(int)
// are setInterpolator, setDuration and handlePageSelected under the names some callers use.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators.addAll(Arrays.asList(indicators));
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        final int from = lastIndex;
        lastIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (animator != null) {
            animator.cancel();
        }
        if (from == selectedIndex || duration <= 0) {
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                for (MagicIndicator indicator : indicators) {
                    indicator.onPageScrolled(position, value - position, 0);
                }
            }
        });
        animator.start();
    }

    public void a(Interpolator interpolator) {
        setInterpolator(interpolator);
    }

    public void b(int duration) {
        setDuration(duration);
    }

    public void a(int selectedIndex) {
        handlePageSelected(selectedIndex);
    }
}
